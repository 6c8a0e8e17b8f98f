/*
 * Anything but TOP opens the popup just below the anchor, and the bubble has no pointing arrow,
 * unlike ViewTooltip, which also offers LEFT and RIGHT positions and draws an arrow toward the
 * view.
 */
package tooltip;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.graphics.drawable.GradientDrawable;

/**
 * Stand-in for florent37's ViewTooltip (com.github.florent37:viewtooltip, not on Maven Central): a text
 * bubble shown above (or below) a view in a PopupWindow, hidden after autoHide's delay. Only the called members.
 */
public class TooltipBuilder {
    public enum TooltipPosition { TOP, BOTTOM }

    private final View anchor;
    private boolean autoHide;
    private long hideAfter;
    private int corner;
    private int textColor = 0xFFFFFFFF;
    private int color = 0xFF000000;
    private TooltipPosition position = TooltipPosition.TOP;
    private String text = "";

    private TooltipBuilder(View anchor) { this.anchor = anchor; }

    public static TooltipBuilder on(View view) { return new TooltipBuilder(view); }
    public TooltipBuilder autoHide(boolean hide, long ms) { autoHide = hide; hideAfter = ms; return this; }
    public TooltipBuilder corner(int radius) { corner = radius; return this; }
    public TooltipBuilder textColor(int c) { textColor = c; return this; }
    public TooltipBuilder color(int c) { color = c; return this; }
    public TooltipBuilder position(TooltipPosition p) { position = p; return this; }
    public TooltipBuilder text(String s) { text = s; return this; }

    public PopupWindow show() {
        TextView label = new TextView(anchor.getContext());
        label.setText(text);
        label.setTextColor(textColor);
        label.setPadding(16, 8, 16, 8);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(corner);
        label.setBackground(bg);
        label.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PopupWindow popup = new PopupWindow(label, label.getMeasuredWidth(), label.getMeasuredHeight());
        int y = position == TooltipPosition.TOP ? -(anchor.getHeight() + label.getMeasuredHeight()) : 0;
        popup.showAsDropDown(anchor, 0, y, Gravity.START);
        if (autoHide) anchor.postDelayed(popup::dismiss, hideAfter);
        return popup;
    }
}
