/*
 * A focusable row that wraps a single Material radio button in a card; the constructor inflates
 * the radio layout and labels the button from the menuItem title attribute. Focus changes raise or
 * lower and recolour the card and mark the button selected. A click plays a shrink-then-grow
 * animation on the card and flips the button's checked state before the normal click handling
 * runs.
 */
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

import com.infa.im.guardianstreams.R;

import app.concurrent.ViewAnimator;

public class ImRadio extends LinearLayout {

    private String label = "";

    public ImRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reuses the menuItem styleable, so a radio is labelled through the same title attribute
        // as a menu row; the array is recycled in the finally block.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.menuItem, 0, 0);
        inflate(getContext(), R.layout.radio, this);

        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusable(true);

        try {
            label = a.getString(R.styleable.menuItem_title);
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            a.recycle();
        }

        applyLabel(label);

    }

    private void applyLabel(String text){
        try {
            MaterialRadioButton materialRadioButton = findViewById(R.id.radio);
            materialRadioButton.setText(text);
        } catch (ImRadioException e){}
    }

    public MaterialRadioButton getRadio(){
        try {
            return findViewById(R.id.radio);
        } catch (ImRadioException e){
            return null;
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        MaterialRadioButton materialRadioButton = findViewById(R.id.radio);
        MaterialCardView cardView = findViewById(R.id.card);
        // The inner button's selected state follows the row's focus rather than its own.
        materialRadioButton.setSelected(gainFocus);
        if (gainFocus){
            cardView.setCardElevation(15);
            cardView.setCardBackgroundColor(getResources().getColor(R.color.focusedCardBackground));
            materialRadioButton.setTextColor(getResources().getColor(R.color.focusedText));
            cardView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.focusIn));
        } else {
            cardView.setCardElevation(1);
            cardView.setCardBackgroundColor(getResources().getColor(R.color.cardBackground));
            materialRadioButton.setTextColor(getResources().getColor(android.R.color.white));
            cardView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.focusOut));
        }
    }

    @Override
    public boolean performClick() {
        try {
            MaterialCardView cv = findViewById(R.id.card);
            Animation shrink = AnimationUtils.loadAnimation(getContext(), R.anim.focusOut);
            Animation grow = AnimationUtils.loadAnimation(getContext(), R.anim.focusIn);
            // grow's start is delayed 100 ms relative to shrink's.
            grow.setStartOffset(100);
            ViewAnimator.play(cv, shrink, grow);
            MaterialRadioButton materialRadioButton = findViewById(R.id.radio);
            // Flipping rather than setting true means a second click unchecks the button, unlike a
            // plain radio button's toggle, which only checks it.
            materialRadioButton.setChecked(!materialRadioButton.isChecked());
            // Returns whether a click listener was called; false comes only from the catch path.
            return super.performClick();
        } catch (ImRadioException e){}
        return false;
    }

    public void setText(String text){
        try {
            MaterialRadioButton materialRadioButton = findViewById(R.id.radio);
            materialRadioButton.setText(text);
        } catch (ImRadioException e){}
    }
}
