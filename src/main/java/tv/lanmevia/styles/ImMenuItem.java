/*
 * A focusable menu row: the constructor reads XML attributes, picks one of six layouts and binds
 * title, icon and subtitle text into it. The flags that chose the layout (hasSubText, hasSubTitle,
 * isCompact) later steer onFocusChanged. It raises and recolours the card on focus and lowers it
 * on blur, tinting image views through infaColorFilter. infaColorFilter is the shared gate for
 * tinting: it skips the icon when tintEnabled is false, and it skips every image view whose row
 * title appears in the static infaFilterDisabledList. Setters and getters work on child views by
 * id, so each needs the chosen layout to contain that id.
 */
package tv.lanmevia.styles;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import com.infa.im.guardianstreams.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.concurrent.ViewAnimator;

public class ImMenuItem extends LinearLayout {

    /**
     * The five layout flags are set from XML in the constructor and never changed afterwards;
     * besides choosing the layout, isCompact, hasSubTitle and hasSubText decide which views
     * onFocusChanged recolours.
     */
    private boolean isCard = false;
    private boolean tinted = false;
    private boolean isCompact = false;
    private boolean hasSubText = false;
    private boolean hasSubTitle = false;
    private String title = "";
    private String subText = "";
    private String subTitle = "";
    private Drawable icon;
    /**
     * Read from the iconVisible attribute with default true; when false, onFocusChanged skips
     * every icon tint and also every subtitle and subtext recolouring nested under that check.
     */
    private boolean iconVisible;
    private boolean selected = false;
    /**
     * Only decides the title colour on focus loss: the disabled text colour instead of white.
     */
    private boolean disabled = false;
    private boolean showDate = true;
    /**
     * When true, onFocusChanged tints the check mark with the accent colour on focus and white on
     * blur.
     */
    private boolean checked = false;
    /**
     * When false, infaColorFilter leaves only the R.id.icon view untinted; the check mark and
     * subtext icon are still tinted.
     */
    private boolean tintEnabled = true;
    /**
     * Static, so one list is shared by every row: a row whose current title text matches an entry
     * gets none of its image views tinted. Null means no row is exempt.
     */
    public static ArrayList<String> infaFilterDisabledList;

    void infaColorFilter(ImageView imageView, int color){
        // The title is read from the view at call time, not from the title field, so text changed
        // through setTitle is matched too; any exception while reading leaves it empty.
        String buttonText = "";
        try {
            buttonText = getTextView().getText().toString();
        } catch (Exception e){}
        // Checked before the list, so an opted-out icon returns early; e.g. with tintEnabled
        // false, a focused checked row still tints its check mark accent but leaves the icon's own
        // colours.
        if (!tintEnabled && imageView.getId() == R.id.icon) return;

        if (infaFilterDisabledList != null) {
            for (String disabledText : infaFilterDisabledList){
                // equals makes the match exact and case-sensitive: an entry "Red" exempts a row
                // titled "Red" but not one titled "red".
                if (disabledText.equals(buttonText)){
                    return;
                }
            }
        }

        // setColorFilter with a plain colour blends source-atop, so the drawable keeps its shape
        // and alpha while taking the colour.
        imageView.setColorFilter(color);
    }

    public ImMenuItem(Context context, AttributeSet attrs){
        super(context, attrs);
        // The flags that choose the layout are read before inflation and the remaining attributes
        // after it; the array is recycled in the finally block whether reading succeeds or throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.menuItem, 0, 0);
        boolean noStyle = a.getBoolean(R.styleable.menuItem_noStyle, false);
        hasSubText = a.getBoolean(R.styleable.menuItem_hasSubText, false);
        hasSubTitle = a.getBoolean(R.styleable.menuItem_hasSubTitle, false);
        isCompact = a.getBoolean(R.styleable.menuItem_compact, false);
        isCard = a.getBoolean(R.styleable.menuItem_card, false);

        // The order sets precedence: noStyle, then subText, subTitle, compact, card, then the
        // default layout. E.g. hasSubText and compact both true inflate the subtext layout, yet
        // isCompact stays true and still suppresses the icon tint on focus in onFocusChanged.
        if (noStyle){
            inflate(getContext(), R.layout.menuItemNoStyle, this);
        } else if (hasSubText){
            inflate(getContext(), R.layout.menuItemSubText, this);
        } else if (hasSubTitle){
            inflate(getContext(), R.layout.menuItemSubTitle, this);
        } else if (isCompact){
            inflate(getContext(), R.layout.menuItemCompact, this);
        } else if (isCard){
            inflate(getContext(), R.layout.menuItemCard, this);
        } else {
            inflate(getContext(), R.layout.menuItem, this);
        }


        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Makes the row itself focusable so it receives focus and runs onFocusChanged.
        setFocusable(true);
        try {
            // getString returns null when an attribute is absent, so title, subTitle or subText
            // can be null here and is passed on to setText as is.
            title = a.getString(R.styleable.menuItem_title);
            iconVisible = a.getBoolean(R.styleable.menuItem_iconVisible, true);
            icon = a.getDrawable(R.styleable.menuItem_icon);
            if (hasSubTitle){
                subTitle = a.getString(R.styleable.menuItem_subTitle);
            }
            // The subtext layout also carries a subtitle, so both strings are read here.
            if (hasSubText){
                subTitle = a.getString(R.styleable.menuItem_subTitle);
                subText = a.getString(R.styleable.menuItem_subText);
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            a.recycle();
        }

        // Binds from the cached fields after the array has been recycled.
        bindText(title, icon, subTitle, subText);
    }

    /**
     * Requires the inflated layout to contain R.id.title, plus R.id.subTitle and R.id.subText for
     * the subtitle and subtext layouts; the title is set on every layout.
     */
    private void bindText(String title, Drawable icon, String subTitle, String subText){
        MaterialCardView card;
        TextView titleTV;
        ImageView iconIV;

        TextView subtitle;
        TextView subTextTV;

        titleTV = findViewById(R.id.title);
        iconIV = findViewById(R.id.icon);

        card = findViewById(R.id.card);

        titleTV.setText(title);
        // The icon drawable is bound only on layouts without subtitle or subtext; those rows keep
        // the icon their layout defines unless setIcon replaces it.
        if (!hasSubTitle && !hasSubText){
            iconIV.setImageDrawable(icon);
        }

        // subText is checked first because its layout holds both a subtitle and a subtext view.
        if (hasSubText){
            subtitle = findViewById(R.id.subTitle);
            subTextTV = findViewById(R.id.subText);
            subtitle.setText(subTitle);
            subTextTV.setText(subText);
        } else if (hasSubTitle){
            subtitle = findViewById(R.id.subTitle);
            subtitle.setText(subTitle);
        }
    }

    public void setIconVisible(boolean visible){
        try {
            // Only stores the flag; the icon view's visibility is unchanged, and the value takes
            // effect at the next focus change.
            iconVisible = visible;
        }catch (ImMenuItemException e){}
    }

    /**
     * Switches between a schedule marker and a dated status icon; requires a layout with the
     * scheduleView, scheduleText, dateIcon and dateText ids.
     */
    public void setDate(boolean hasSchedule, Date date, boolean active){
        if (hasSchedule){
            findViewById(R.id.scheduleView).setVisibility(VISIBLE);
            if (showDate) {
                findViewById(R.id.scheduleText).setVisibility(VISIBLE);
            }
            findViewById(R.id.dateIcon).setVisibility(GONE);
            findViewById(R.id.dateText).setVisibility(GONE);
        } else {
            // getDateInstance uses the default locale's default date style, so the shown format
            // follows device settings.
            DateFormat dateFormat = DateFormat.getDateInstance();
            findViewById(R.id.scheduleView).setVisibility(GONE);
            findViewById(R.id.scheduleText).setVisibility(GONE);
            // active only picks the status icon drawable; it does not affect visibility.
            if (active){
                ((ImageView) findViewById(R.id.dateIcon)).setImageResource(R.drawable.iconActive);
            } else {
                ((ImageView) findViewById(R.id.dateIcon)).setImageResource(R.drawable.iconInactive);
            }

            // The date views are made visible only when showDate is set, but their text is
            // refreshed below either way.
            if (showDate) {
                findViewById(R.id.dateIcon).setVisibility(VISIBLE);
                findViewById(R.id.dateText).setVisibility(VISIBLE);
            }
            ((TextView) findViewById(R.id.dateText)).setText(dateFormat.format(date));
        }
    }

    @Override
    public boolean callOnClick() {
        return super.callOnClick();
    }

    /**
     * Like the other getters, returns null when the inflated layout has no view with that id.
     */
    public com.google.android.material.card.MaterialCardView getCardView(){
        try {
            return findViewById(R.id.card);
        } catch (ImMenuItemException e){}
        return null;
    }

    public ImageView getIcon() {
        try {
            return findViewById(R.id.icon);
        } catch (ImMenuItemException e){}
        return null;
    }

    public TextView getProgramTextView(){
        try {
            return findViewById(R.id.programText);
        } catch (ImMenuItemException e){}
        return null;
    }

    public TextView getSubTextView(){
        try {
            return findViewById(R.id.subText);
        } catch (ImMenuItemException e){}
        return null;
    }

    public TextView getTextView(){
        try {
            return findViewById(R.id.title);
        } catch (ImMenuItemException e){}
        return null;
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Base focus handling runs first so the focus state is current before the row is restyled.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // Views missing from the current layout come back null; the title and card are
        // dereferenced unchecked, while dateText and scheduleText are null-checked. programTV
        // holds R.id.dateText and sizeTV R.id.scheduleText.
        TextView tv = findViewById(R.id.title);
        TextView st = findViewById(R.id.subTitle);
        TextView tv2 = findViewById(R.id.subText);
        TextView sizeTV = findViewById(R.id.scheduleText);
        TextView programTV = findViewById(R.id.dateText);
        ImageView checkView = findViewById(R.id.icon);
        ImageView checkIcon = findViewById(R.id.checkMark);
        com.google.android.material.card.MaterialCardView cardView = findViewById(R.id.card);

        // The title's selected state follows focus, which lets a marquee-ellipsized title scroll
        // only while focused.
        tv.setSelected(gainFocus);

        if (gainFocus){
            // Focus raises the card to elevation 15 and blur drops it back to 1, each with its own
            // background colour.
            cardView.setCardElevation(15);
            cardView.setCardBackgroundColor(getResources().getColor(R.color.focusedCardBackground));
            tv.setTextColor(getResources().getColor(R.color.focusedText));
            if (checked){
                infaColorFilter(checkIcon, getResources().getColor(R.color.accent));
            }
            if (iconVisible) {
                // On focus the icon is tinted for every layout except compact and subtitle ones,
                // so subtext rows are included here though they are excluded on blur.
                if (!isCompact && !hasSubTitle){
                    infaColorFilter(checkView, getResources().getColor(R.color.accent));
                }
                if (hasSubTitle){
                    st.setTextColor(getResources().getColor(R.color.focusedText));
                }
                if (hasSubText){
                    st.setTextColor(getResources().getColor(R.color.focusedText));
                    tv2.setTextColor(getResources().getColor(R.color.focusedText));
                    infaColorFilter(findViewById(R.id.subTextIcon), getResources().getColor(R.color.accent));
                    if (programTV != null) {
                        programTV.setTextColor(getResources().getColor(R.color.focusedText));
                    }
                    if (sizeTV != null) {
                        sizeTV.setTextColor(getResources().getColor(R.color.focusedText));
                    }
                }
            }
            // Outside the iconVisible check, so the subtitle's selected state follows focus even
            // when iconVisible is false.
            if (st != null) {
                st.setSelected(true);
            }

            // Both branches animate the card view, not the whole row.
            cardView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.focusIn));
        } else {
            cardView.setCardElevation(1);
            cardView.setCardBackgroundColor(getResources().getColor(R.color.cardBackground));
            // Blur overwrites any accent left by setSelected: the title becomes the disabled
            // colour or white.
            if (disabled){
                tv.setTextColor(getContext().getResources().getColor(R.color.disabledText));
            } else {
                tv.setTextColor(getResources().getColor(android.R.color.white));
            }
            if (checked){
                infaColorFilter(checkIcon, getResources().getColor(android.R.color.white));
            }
            if (iconVisible){
                if (!hasSubTitle && !hasSubText && !isCompact){
                    infaColorFilter(checkView, getResources().getColor(android.R.color.white));
                }
                if (hasSubTitle){
                    st.setTextColor(getResources().getColor(R.color.subTitleText));
                    // Cleared directly rather than through infaColorFilter, so tintEnabled and the
                    // disabled list do not protect subtitle-row icons here.
                    checkView.clearColorFilter();
                }
                if (hasSubText){
                    infaColorFilter(findViewById(R.id.subTextIcon), getResources().getColor(android.R.color.white));
                    // Unfocused subtext rows keep subtitle and subtext in the accent colour while
                    // the title turns white.
                    st.setTextColor(getResources().getColor(R.color.accent));
                    tv2.setTextColor(getResources().getColor(R.color.accent));
                    if (programTV != null) {
                        programTV.setTextColor(getResources().getColor(android.R.color.white));
                    }
                    if (sizeTV != null) {
                        sizeTV.setTextColor(getResources().getColor(android.R.color.white));
                    }
                }
            }
            if (st != null) {
                st.setSelected(false);
            }
            cardView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.focusOut));
        }

    }

    @Override
    public boolean performClick() {
        MaterialCardView cv = findViewById(R.id.card);
        // The card shrinks with the focus-out animation, then grows back with the focus-in one
        // started 100 ms later; the animation starts before super.performClick calls any click
        // listener.
        Animation shrink = AnimationUtils.loadAnimation(getContext(), R.anim.focusOut);
        Animation grow = AnimationUtils.loadAnimation(getContext(), R.anim.focusIn);
        grow.setStartOffset(100);
        ViewAnimator.play(cv, shrink, grow);
        // Returns true only if a click listener was attached and called.
        return super.performClick();
    }

    public void setChecked(boolean checked){
        this.checked = checked;
        ImageView ib = findViewById(R.id.checkMark);
        // INVISIBLE keeps the check mark's space reserved so the row's layout does not shift when
        // toggled; the checked flag also governs check-mark tinting on focus changes.
        ib.setVisibility(checked ? VISIBLE : INVISIBLE);
    }

    public void setDisabled(boolean disabled){
        this.disabled = disabled;
        // Only disabling recolours now; re-enabling keeps the disabled colour until the next focus
        // loss paints the title white.
        if (disabled){
            getTextView().setTextColor(getContext().getResources().getColor(R.color.disabledText));
        }
    }

    /**
     * Works on any layout with R.id.icon, including subtitle and subtext ones whose icon bindText
     * leaves alone.
     */
    public void setIcon(Drawable drawable){
        try {
            ImageView icon = findViewById(R.id.icon);
            icon.setImageDrawable(drawable);
        } catch (ImMenuItemException e){}
    }

    public void setPlaylist(String text){
        try {
            ((TextView) findViewById(R.id.playlistText)).setText(text);
        } catch (ImMenuItemException e){}
    }

    public void setProgram(String program){
        try {
            TextView pgm = findViewById(R.id.programText);
            pgm.setText(program);
        } catch (ImMenuItemException e){}
    }

    @Override
    public void setSelected(boolean selected) {
        // Does not call super, so it only recolours the title and icon to accent or white; the
        // next focus change recolours the title again.
        TextView tv = findViewById(R.id.title);
        ImageView iv = findViewById(R.id.icon);
        if (selected){
            this.selected = true;
            tv.setTextColor(getResources().getColor(R.color.accent));
            // Goes through infaColorFilter, so icons exempted by tintEnabled or the disabled list
            // keep their colours.
            infaColorFilter(iv, getResources().getColor(R.color.accent));
        } else {
            this.selected = false;
            tv.setTextColor(getResources().getColor(android.R.color.white));
            infaColorFilter(iv,getResources().getColor(android.R.color.white));
        }

    }

    public void setSubText(String text){
        try {
            ((TextView) findViewById(R.id.subText)).setText(text);
        } catch (ImMenuItemException e){}
    }

    public void setSubTitle(String text){
        try {
            ((TextView) findViewById(R.id.subTitle)).setText(text);
        } catch (ImMenuItemException e){}
    }

    /**
     * Only the view changes, not the title field; infaColorFilter reads the view, so the disabled
     * list matches against the new text.
     */
    public void setTitle(String text){
        try {
            ((TextView) findViewById(R.id.title)).setText(text);
        } catch (ImMenuItemException e){}
    }

    /**
     * Transparent mode hides the title, removes the icon's start margin and flattens the card;
     * false restores only the card colour, leaving margin, title visibility and elevation as they
     * are.
     */
    public void setTransparentBackground(boolean transparentBackground){
        if (transparentBackground){
            getCardView().setCardBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
            MarginLayoutParams iconParams = (MarginLayoutParams) getIcon().getLayoutParams();
            // The modified params are set back on the icon so the margin change triggers a new
            // layout pass.
            iconParams.setMarginStart(0);

            getIcon().setLayoutParams(iconParams);
            getTextView().setVisibility(GONE);
            // onFocusChanged repaints the card background, so a later focus change undoes the
            // transparency.
            getCardView().setElevation(0);
        } else {
            getCardView().setCardBackgroundColor(getContext().getResources().getColor(R.color.cardBackground));
        }
    }


    /** false keeps the icon's own colour (a colour option's dot) when the row gains or loses focus. */
    public void setTintEnabled(boolean tintEnabled){
        this.tintEnabled = tintEnabled;
    }
}
