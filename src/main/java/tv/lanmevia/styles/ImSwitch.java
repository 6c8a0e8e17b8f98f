/*
 * A focusable card that wraps a SwitchMaterial and uses the switch's own text as its label. Focus
 * changes set the card's elevation, background and label colour, and the colour on focus loss
 * follows whether the switch is enabled. A click on the card plays the shared animation and
 * toggles the switch only when the switch is enabled.
 */
package tv.lanmevia.styles;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import com.infa.im.guardianstreams.R;

import app.concurrent.ViewAnimator;

public class ImSwitch extends LinearLayout {

    private String text = "";

    public ImSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reuses the imButton styleable and reads only its text attribute.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.imButton, 0, 0);
        inflate(getContext(), R.layout.imSwitch, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        setFocusable(true);
        try {
            text = a.getString(R.styleable.imButton_text);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            a.recycle();
        }
        // Runs after inflation, because it looks up the switchView child.
        updateLabel(text);
    }

    private void updateLabel(String text) {
        try {
            SwitchMaterial switchView = findViewById(R.id.switchView);
            switchView.setText(text);
        }
        catch (ImSwitchException e)
        {
        }
    }

    public SwitchMaterial getSwitch() {
        try {
            return findViewById(R.id.switchView);
        }
        catch (ImSwitchException e)
        {
            return null;
        }
    }

    /**
     * Focused means elevation 15, focused background and textFocused. Unfocused means elevation 1,
     * normal background, and white text if the switch is enabled or textDisabled if not.
     */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        SwitchMaterial switchView = this.findViewById(R.id.switchView);
        MaterialCardView card = this.findViewById(R.id.card);
        switchView.setSelected(gainFocus);
        if (gainFocus) {
            card.setCardElevation(1.0f * 15.0f);
            card.setCardBackgroundColor(getResources().getColor(R.color.cardFocused));
            switchView.setTextColor(getResources().getColor(R.color.textFocused));
            card.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.focusIn));
        }
        else {
            card.setCardElevation(1.0f * 1.0f);
            card.setCardBackgroundColor(getResources().getColor(R.color.cardNormal));
            if (switchView.isEnabled()) {
                switchView.setTextColor(getResources().getColor(android.R.color.white));
            }
            else
            {
                switchView.setTextColor(getResources().getColor(R.color.textDisabled));
            }
            card.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.focusOut));
        }

    }

    /**
     * Toggling here lets a click anywhere on the card flip the switch. For example, an enabled
     * switch that is checked becomes unchecked, while a disabled one keeps its state.
     */
    @Override
    public boolean performClick() {
        MaterialCardView card = findViewById(R.id.card);
        Animation unfocus = AnimationUtils.loadAnimation(getContext(), R.anim.focusOut);
        Animation pass = AnimationUtils.loadAnimation(getContext(), R.anim.focusIn);
        pass.setStartOffset(100);
        ViewAnimator.play(card, unfocus, pass);
        SwitchMaterial switchView = findViewById(R.id.switchView);
        if (switchView.isEnabled()) switchView.setChecked(!switchView.isChecked());
        // Listeners are still notified when the switch is disabled and was not toggled.
        return super.performClick();
    }

    public void setText(String text) {
        try {
            SwitchMaterial switchView = findViewById(R.id.switchView);
            switchView.setText(text);
        }
        catch (ImSwitchException e)
        {
        }
    }
}
