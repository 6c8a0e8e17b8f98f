/*
 * A focusable horizontal row that shows a text label beside an icon, built by inflating
 * custom_selector_layout into itself. The constructor reads the label, the icon and a
 * tint-on-focus flag from XML attributes and pushes them into the inflated text and icon children.
 * Focus changes tint only the icon, while setSelected colors both text and icon. The private
 * selected flag links the two paths: a selected item keeps its highlight tint when focus leaves
 * it.
 */
package com.gardario.im.util.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.infa.im.guardianstreams.R;

public class CustomSelector extends LinearLayout {

    Drawable icon;
    /**
     * Replaced in the constructor by the XML attribute at index 2, which yields null rather than
     * this empty default when that attribute is not set.
     */
    String label = "";
    /**
     * Written only by setSelected and read by onFocusChanged to decide whether losing focus may
     * reset the icon tint to white.
     */
    private boolean selected = false;
    /**
     * Ends up true when the XML attribute at index 0 is absent, because getBoolean is given true
     * as its default.
     */
    private boolean tintOnFocus;

    public CustomSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come first: every later findViewById for R.id.text and R.id.icon depends
        // on these children being attached to this view.
        inflate(getContext(), R.layout.custom_selector_layout, this);
        LayoutParams lP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

        setLayoutParams(lP);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(0, 0, 20, 0);
        setFocusable(true);
        setBackground(context.getDrawable(R.drawable.mytv_selector));

        // The indexes 0, 1 and 2 read below are positions within the CUSTOM_SELECTOR_ATTRS
        // styleable array, not resource ids.
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.CUSTOM_SELECTOR_ATTRS,
                0, 0);


        try {
            label = ta.getString(2);
            tintOnFocus = ta.getBoolean(0, true);
            icon = ta.getDrawable(1);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally returns the TypedArray even when one of the reads throws.
            ta.recycle();
        }

        // Runs after the try block, so the label and icon are applied even if reading the
        // attributes failed, possibly as null values.
        setLabelAndIcon(label, icon);
    }

    private void setLabelAndIcon(String label, Drawable drawable) {
        TextView textView = findViewById(R.id.text);
        ImageView icon = findViewById(R.id.icon);

        textView.setText(label);
        icon.setImageDrawable(drawable);
    }

    /**
     * Returns the inflated label child, letting callers style or read it directly.
     */
    public TextView getTextView() {
        try {
            TextView textView = null;
            textView = findViewById(R.id.text);
            return textView;
        } catch (CustomSelectorArrayOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        try {
            TextView textView;
            if (Integer.parseInt("0") != 0) {
                textView = null;
            } else {
                // The base implementation runs before the icon is tinted, so the view's own focus
                // state is already updated.
                super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
                textView = findViewById(R.id.text);
            }

            ImageView imageView = findViewById(R.id.icon);

            // Example with tintOnFocus true: gaining focus tints the icon focused_button, and
            // losing it resets the icon to white unless setSelected(true) was called, in which
            // case the highlight tint stays. The text color is never touched here.
            if (gainFocus) {
                if (tintOnFocus) {
                    imageView.setColorFilter(getResources().getColor(R.color.focused_button));
                }
            } else if (!selected && tintOnFocus) {
                imageView.setColorFilter(getResources().getColor(android.R.color.white));
            }
        } catch (CustomSelectorArrayOutOfBoundsException e) {
        }
    }

    @Override
    public void setSelected(boolean selected) {
        TextView textView = null;
        if (Integer.parseInt("0") != 0) {
            textView = null;
        } else {
            textView = findViewById(R.id.text);
        }

        ImageView imageView = findViewById(R.id.icon);
        if (selected) {
            if (Integer.parseInt("0") == 0) {
                this.selected = true;
                textView.setTextColor(getResources().getColor(R.color.focused_button));
            }
            imageView.setColorFilter(getResources().getColor(R.color.focused_button));
        } else {
            this.selected = false;
            textView.setTextColor(getResources().getColor(android.R.color.white));
            imageView.setColorFilter(getResources().getColor(android.R.color.white));
        }
    }

    /**
     * Overwrites the label that the constructor set from XML.
     */
    public void setTextView(String name) {
        try {
            TextView textView = findViewById(R.id.text);
            textView.setText(name);
        } catch (CustomSelectorArrayOutOfBoundsException e) {
        }
    }
}
