/*
 * A focusable settings button: a card with a label, an optional icon and a status area that shows
 * either an indicator with text, or a status icon with a date. Both constructors inflate the same
 * layout. The attribute constructor also reads text and icon. onFocusChanged recolours the label,
 * status text, date and icon together and adjusts the card's elevation. The selected flag set by
 * setButtonSelected decides between accent and plain colours. setReordering applies a separate
 * accent look with an animation, and setDisabled makes performClick refuse clicks.
 */
package tv.lanmevia.styles;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import com.infa.im.guardianstreams.R;

import java.text.DateFormat;
import java.util.Date;

import app.concurrent.ViewAnimator;

public class ImSettingsButton extends LinearLayout {

    private String text = "";
    private Drawable icon;
    /**
     * Read by onFocusChanged; when true, the accent colour is kept both when focus is gained and
     * when it is lost.
     */
    private boolean selected = false;
    /**
     * When true, performClick returns false before animating or notifying listeners.
     */
    private boolean disabled = false;

    /**
     * Gates whether statusText, statusIcon and statusDate are made visible in updateStatus. Hiding
     * them does not depend on it.
     */
    private boolean showExtras = true;
    /**
     * Only records the mode; setReordering applies the matching look.
     */
    private boolean reordering = false;

    /**
     * Programmatic constructor: no attributes are read, so the label gets the empty default text
     * and no icon is set.
     */
    public ImSettingsButton(Context context) {
        super(context);
        inflate(getContext(), R.layout.imSettingsButton, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setFocusable(true);
        updateLabel(text);
    }

    public ImSettingsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the shared imButton styleable, which supplies both text and icon.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.imButton, 0, 0);
        inflate(getContext(), R.layout.imSettingsButton, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setFocusable(true);
        try {
            text = a.getString(R.styleable.imButton_text);
            // getDrawable returns null when the attribute is absent, which the null check below
            // relies on.
            icon = a.getDrawable(R.styleable.imButton_icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            a.recycle();
        }
        updateLabel(text);
        // setIcon also makes the icon visible, so skipping it keeps the layout's own icon
        // visibility when no icon attribute is given.
        if (icon != null)
        {
            setIcon(icon);
        }
    }

    private void updateLabel(String text) {
        try {
            TextView textView = findViewById(R.id.buttonText);
            textView.setText(text);
        }
        catch (ImSettingsButtonException e)
        {
        }
    }

    public boolean isReordering() {
        return reordering;
    }

    // Shows the status indicator while hasStatus is set, otherwise the status icon and the date.
    public void updateStatus(boolean hasStatus, Date date, boolean isDownloading) {
        // With a status, the indicator is always shown and the icon and date are hidden. The
        // status text appears only when showExtras is set.
        if (hasStatus) {
            findViewById(R.id.statusIndicator).setVisibility(VISIBLE);
            if (showExtras)
            {
                findViewById(R.id.statusText).setVisibility(VISIBLE);
            }
            findViewById(R.id.statusIcon).setVisibility(GONE);
            findViewById(R.id.statusDate).setVisibility(GONE);
        } else {
            // Uses the default date style and locale; the date is formatted only in this branch,
            // so a date is required only when hasStatus is false.
            DateFormat format = DateFormat.getDateInstance();
            findViewById(R.id.statusIndicator).setVisibility(GONE);
            findViewById(R.id.statusText).setVisibility(GONE);
            // The icon image is chosen by isDownloading even when showExtras keeps the icon
            // hidden.
            if (isDownloading)
            {
                ((ImageView) findViewById(R.id.statusIcon)).setImageResource(R.drawable.statusOn);
            }
            else
            {
                ((ImageView) findViewById(R.id.statusIcon)).setImageResource(R.drawable.statusOff);
            }

            // The date text below is set whether or not these views are made visible, so it is
            // current if they are shown later.
            if (showExtras) {
                findViewById(R.id.statusIcon).setVisibility(VISIBLE);
                findViewById(R.id.statusDate).setVisibility(VISIBLE);
            }

            ((TextView) findViewById(R.id.statusDate)).setText(format.format(date));
        }
    }

    public TextView getTextView() {
        try {
            return findViewById(R.id.buttonText);
        }
        catch (ImSettingsButtonException e)
        {
            return null;
        }
    }

    /**
     * Focus sets elevation 15 and the focused background; focus loss sets elevation 1 and the
     * normal background. The label, status text, date and icon tint share one colour: accent when
     * selected, otherwise textFocused when focused and white when not.
     */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        TextView textView = this.findViewById(R.id.buttonText);
        TextView textDate = this.findViewById(R.id.statusDate);
        TextView textStatus = this.findViewById(R.id.statusText);
        ImageView icon = this.findViewById(R.id.icon);
        MaterialCardView card = this.findViewById(R.id.card);
        textView.setSelected(gainFocus);
        if (gainFocus) {
            card.setCardElevation(1.0f * 15.0f);
            card.setCardBackgroundColor(getResources().getColor(R.color.cardFocused));
            if (selected) {
                textView.setTextColor(getResources().getColor(R.color.accent));
                textStatus.setTextColor(getResources().getColor(R.color.accent));
                textDate.setTextColor(getResources().getColor(R.color.accent));
                icon.setColorFilter(getResources().getColor(R.color.accent));
            }
            else
            {
                textView.setTextColor(getResources().getColor(R.color.textFocused));
                textStatus.setTextColor(getResources().getColor(R.color.textFocused));
                textDate.setTextColor(getResources().getColor(R.color.textFocused));
                icon.setColorFilter(getResources().getColor(R.color.textFocused));
            }
            card.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.focusIn));
        }
        else {
            card.setCardElevation(1.0f * 1.0f);
            card.setCardBackgroundColor(getResources().getColor(R.color.cardNormal));
            if (selected) {
                textView.setTextColor(getResources().getColor(R.color.accent));
                textStatus.setTextColor(getResources().getColor(R.color.accent));
                textDate.setTextColor(getResources().getColor(R.color.accent));
                icon.setColorFilter(getResources().getColor(R.color.accent));
            }
            else
            {
                textView.setTextColor(getResources().getColor(android.R.color.white));
                textStatus.setTextColor(getResources().getColor(android.R.color.white));
                textDate.setTextColor(getResources().getColor(android.R.color.white));
                icon.setColorFilter(getResources().getColor(android.R.color.white));
            }
            card.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.focusOut));
        }

    }

    /**
     * Same click animation as the other controls: focusOut plus focusIn delayed by 100 ms, then
     * normal click dispatch.
     */
    @Override
    public boolean performClick() {
        if (disabled) return false;
        MaterialCardView card = findViewById(R.id.card);
        Animation unfocus = AnimationUtils.loadAnimation(getContext(), R.anim.focusOut);
        Animation pass = AnimationUtils.loadAnimation(getContext(), R.anim.focusIn);
        pass.setStartOffset(100L);
        ViewAnimator.play(card, unfocus, pass);
        return super.performClick();
    }

    /**
     * Only stores the flag for the next focus change, except that clearing it resets the label to
     * white at once. Setting it does not recolour anything until focus changes.
     */
    public void setButtonSelected(boolean selected) {
        this.selected = selected;
        if (!selected) {
            TextView textView = this.findViewById(R.id.buttonText);
            textView.setTextColor(getResources().getColor(android.R.color.white));
        }
    }

    /**
     * True paints the label textDisabled and blocks clicks; false restores white and allows clicks
     * again.
     */
    public void setDisabled(boolean disabled) {
        try {
            if (disabled) {
                this.disabled = true;
                TextView textView = getTextView();
                textView.setTextColor(getContext().getResources().getColor(R.color.textDisabled));
            }
            else
            {
                this.disabled = false;
                TextView textView = getTextView();
                textView.setTextColor(getContext().getResources().getColor(android.R.color.white));
            }
        }
        catch (ImSettingsButtonException e)
        {
        }
    }

    /**
     * Besides setting the drawable, this makes the icon visible.
     */
    public void setIcon(Drawable icon) {
        try {
            ImageView selectorIcon = findViewById(R.id.icon);
            selectorIcon.setImageDrawable(icon);
            selectorIcon.setVisibility(VISIBLE);
        }
        catch (ImSettingsButtonException e)
        {
        }
    }

    /**
     * Entering reorder mode uses an accent card with white label and icon, plus the reorder
     * animation. Leaving it restores the focused colours and clears the animation.
     */
    public void setReordering(boolean reordering) {
        this.reordering = reordering;
        MaterialCardView card = this.findViewById(R.id.card);
        TextView textView = this.findViewById(R.id.buttonText);
        ImageView icon = this.findViewById(R.id.icon);

        if (reordering) {
            card.setCardBackgroundColor(getResources().getColor(R.color.accent));
            // setAnimation attaches the animation to the card instead of starting it the way
            // startAnimation does elsewhere in this class.
            card.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.reorder));
            textView.setTextColor(getResources().getColor(android.R.color.white));
            icon.setColorFilter(getResources().getColor(android.R.color.white));
        }
        else
        {
            card.setCardBackgroundColor(getResources().getColor(R.color.cardFocused));
            textView.setTextColor(getResources().getColor(R.color.textFocused));
            icon.setColorFilter(getResources().getColor(R.color.textFocused));
            card.clearAnimation();
        }
    }

    public void setText(String text) {
        try {
            TextView textView = findViewById(R.id.buttonText);
            textView.setText(text);
        }
        catch (ImSettingsButtonException e)
        {
        }
    }
}
