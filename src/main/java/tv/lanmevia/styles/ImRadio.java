package tv.lanmevia.styles;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import gm.AnimRes;
import gm.ColorRes;
import gm.IdRes;
import gm.LayoutRes;
import gm.StyleableRes;

/**
 * Focusable card holding a MaterialRadioButton labelled from the menuItem title attribute; focus
 * restyles the card the same way ImMenuItem does.
 */
public class ImRadio extends LinearLayout {

    private String label = "";

    public ImRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reuses ImMenuItem's attribute set; only the title attribute is read.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableRes.menuItem, 0, 0);
        inflate(getContext(), LayoutRes.radio, this);

        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Needed for key navigation to reach the row and trigger onFocusChanged.
        setFocusable(true);

        try {
            label = a.getString(StyleableRes.menuItemTitle);
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            a.recycle();
        }

        // Runs after inflate so the radio exists; a missing title attribute gives a null, blank
        // label.
        applyLabel(label);

    }

    private void applyLabel(String text){
        try {
            MaterialRadioButton materialRadioButton = findViewById(IdRes.radio);
            materialRadioButton.setText(text);
        } catch (ImRadioException e){}
    }

    public MaterialRadioButton getRadio(){
        try {
            return findViewById(IdRes.radio);
        } catch (ImRadioException e){
            return null;
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        MaterialRadioButton materialRadioButton = findViewById(IdRes.radio);
        MaterialCardView cardView = findViewById(IdRes.card);
        // Selection follows focus, which lets a marquee label scroll only while focused.
        materialRadioButton.setSelected(gainFocus);
        if (gainFocus){
            cardView.setCardElevation(15);
            cardView.setCardBackgroundColor(getResources().getColor(ColorRes.focusedCardBackground));
            materialRadioButton.setTextColor(getResources().getColor(ColorRes.focusedText));
            cardView.startAnimation(AnimationUtils.loadAnimation(getContext(), AnimRes.focusIn));
        } else {
            cardView.setCardElevation(1);
            cardView.setCardBackgroundColor(getResources().getColor(ColorRes.cardBackground));
            materialRadioButton.setTextColor(getResources().getColor(android.R.color.white));
            cardView.startAnimation(AnimationUtils.loadAnimation(getContext(), AnimRes.focusOut));
        }
    }

    @Override
    public boolean performClick() {
        try {
            MaterialCardView cv = findViewById(IdRes.card);
            Animation shrink = AnimationUtils.loadAnimation(getContext(), AnimRes.focusOut);
            Animation grow = AnimationUtils.loadAnimation(getContext(), AnimRes.focusIn);
            grow.setStartOffset(100);
            cv.startAnimation(shrink);
            cv.startAnimation(grow);
            MaterialRadioButton materialRadioButton = findViewById(IdRes.radio);
            // Toggles on every click, so clicking a checked radio unchecks it; the flip happens
            // before super calls click listeners, which therefore see the new state.
            materialRadioButton.setChecked(!materialRadioButton.isChecked());
            return super.performClick();
        } catch (ImRadioException e){}
        return false;
    }

    public void setText(String text){
        try {
            MaterialRadioButton materialRadioButton = findViewById(IdRes.radio);
            materialRadioButton.setText(text);
        } catch (ImRadioException e){}
    }
}
