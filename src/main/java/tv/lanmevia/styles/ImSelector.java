/*
 * A focusable card-style selector that shows a label and an icon and restyles itself as focus,
 * selection and disabled state change. The constructor inflates the child layout, then reads the
 * text attribute and writes it into the label. onFocusChanged repaints the card and label each
 * time focus moves, using the selected and disabled fields that setSelected and setDisabled store.
 * performClick plays a card animation and then hands the click to the normal View handling.
 */
package tv.lanmevia.styles;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import com.infa.im.guardianstreams.R;

import app.concurrent.ViewAnimator;

public class ImSelector extends LinearLayout {

    private String text = "";
    private boolean enabled = true;

    /**
     * Set by setSelected and read by onFocusChanged on focus loss to choose the accent colour.
     */
    private boolean selected = false;
    /**
     * Set by setDisabled; on focus loss it takes precedence over selected.
     */
    private boolean disabled = false;

    /**
     * Used for XML inflation, because it reads its label from the imSelector attribute set.
     */
    public ImSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.imSelector, 0, 0);
        // Inflation has to happen before updateLabel, which looks up the selectorText child that
        // this layout supplies.
        inflate(getContext(), R.layout.imSelector, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setFocusable(true);
        try {
            // TypedArray.getString returns null when the attribute is absent, so text can end up
            // null instead of its empty default.
            text = a.getString(R.styleable.imSelector_text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // The TypedArray is recycled in finally so it is released after the read even if the
            // read throws.
            a.recycle();
        }
        updateLabel(text);
    }

    private void updateLabel(String text) {
        try {
            TextView textView = findViewById(R.id.selectorText);
            textView.setText(text);
        }
        catch (ImSelectorException e)
        {
        }
    }

    @Override
    public boolean callOnClick() {
        return super.callOnClick();
    }

    public ImageView getIcon() {
        try {
            return findViewById(R.id.icon);
        }
        catch (ImSelectorException e)
        {
            return null;
        }
    }

    public TextView getTextView() {
        try {
            return findViewById(R.id.selectorText);
        }
        catch (ImSelectorException e)
        {
            return null;
        }
    }

    /**
     * When focused, the card and label always take the focused colours. When unfocused, the label
     * colour is chosen in order: disabled, then selected, then white. For example, a view that is
     * both disabled and selected gets textDisabled.
     */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        TextView textView = this.findViewById(R.id.selectorText);
        ImageView icon = this.findViewById(R.id.icon);
        MaterialCardView card = this.findViewById(R.id.card);
        // Marking the label selected follows focus, independent of the selected field.
        textView.setSelected(gainFocus);
        if (gainFocus) {
            card.setCardBackgroundColor(getResources().getColor(R.color.cardFocused));
            textView.setTextColor(getResources().getColor(R.color.textFocused));
            card.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.focusIn));
        }
        else {
            card.setCardBackgroundColor(getResources().getColor(R.color.cardNormal));
            if (disabled) {
                textView.setTextColor(getContext().getResources().getColor(R.color.textDisabled));
            }
            else if (selected)
            {
                textView.setTextColor(getResources().getColor(R.color.accent));
            }
            else {
                textView.setTextColor(getResources().getColor(android.R.color.white));
            }
            card.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.focusOut));
        }

    }

    /**
     * Delays the focusIn animation by 100 ms (setStartOffset takes milliseconds) and passes both
     * animations to ViewAnimator.play. super.performClick then dispatches to any click listener
     * and returns its result.
     */
    @Override
    public boolean performClick() {
        MaterialCardView card = findViewById(R.id.card);
        Animation unfocus = AnimationUtils.loadAnimation(getContext(), R.anim.focusOut);
        Animation pass = AnimationUtils.loadAnimation(getContext(), R.anim.focusIn);
        pass.setStartOffset(100L);
        ViewAnimator.play(card, unfocus, pass);
        return super.performClick();
    }

    /**
     * Stores the flag that onFocusChanged reads on focus loss and repaints the label with
     * textDisabled straight away.
     */
    public void setDisabled(boolean disabled) {
        try {
            this.disabled = disabled;
            TextView textView = getTextView();
            textView.setTextColor(getContext().getResources().getColor(R.color.textDisabled));
        }
        catch (ImSelectorException e)
        {
        }
    }

    public void setIcon(Drawable icon) {
        try {
            ImageView selectorIcon = findViewById(R.id.icon);
            selectorIcon.setImageDrawable(icon);
        }
        catch (ImSelectorException e)
        {
        }
    }

    /**
     * Keeps the state in this class's own field. Selected means accent colour and bold, and
     * unselected means white and normal weight.
     */
    @Override
    public void setSelected(boolean selected) {
        try {
            TextView textView = findViewById(R.id.selectorText);
            ImageView icon = findViewById(R.id.icon);

            if (selected)
            {
                this.selected = true;
                textView.setTextColor(getResources().getColor(R.color.accent));
                textView.setTypeface(null, Typeface.BOLD);
            }
            else
            {
                this.selected = false;
                textView.setTextColor(getResources().getColor(android.R.color.white));
                textView.setTypeface(null, Typeface.NORMAL);
            }
        }
        catch (ImSelectorException e)
        {
        }
    }

    /**
     * Replaces the label text after construction, like updateLabel does for the XML text.
     */
    public void setTextView(String text) {
        try {
            TextView textView = findViewById(R.id.selectorText);
            textView.setText(text);
        }
        catch (ImSelectorException e)
        {
        }
    }
}
