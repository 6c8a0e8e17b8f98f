package app.tooltip;

import android.view.View;
import android.widget.PopupWindow;

/**
 * The tooltip library (see tooltip.TooltipBuilder, florent37's ViewTooltip, not on Maven Central) under the
 * builder names the episode rows call: forView, setMargin, setTextColor, setBackgroundColor, setPosition, setText.
 */
public class TooltipBuilder {
    public enum TooltipPosition { TOP, BOTTOM }

    private final tooltip.TooltipBuilder tip;

    private TooltipBuilder(View view) { tip = tooltip.TooltipBuilder.on(view); }

    public static TooltipBuilder forView(View view) { return new TooltipBuilder(view); }
    public TooltipBuilder autoHide(boolean hide, long ms) { tip.autoHide(hide, ms); return this; }
    public TooltipBuilder setMargin(int corner) { tip.corner(corner); return this; }
    public TooltipBuilder setTextColor(int color) { tip.textColor(color); return this; }
    public TooltipBuilder setBackgroundColor(int color) { tip.color(color); return this; }
    public TooltipBuilder setPosition(TooltipPosition p) { tip.position(tooltip.TooltipBuilder.TooltipPosition.valueOf(p.name())); return this; }
    public TooltipBuilder setText(String text) { tip.text(text); return this; }
    public PopupWindow show() { return tip.show(); }
}
