/*
 * Animates a view's width between zero and its natural measured width over 200 ms. The width grows
 * when direction is 0 and shrinks otherwise. On each frame it rewrites the view's own layout
 * params and requests a layout.
 */
package vod;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.gardario.im.data.ExpandingAnimationException;

public class ExpandAnimation extends Animation { // 面板展开/收起动画
    private final View target; // 需要执行动画的目标视图
    private final int direction; // 动画方向（0=展开，其他=收起）
    private final ViewGroup.LayoutParams layoutParams; // 目标视图的布局参数
    private int fullWidth; // 面板完整展开时的宽度（单位：像素）
    private boolean reverse = false; // 反向标志位

    public ExpandAnimation(View view, int expandToFullWidth) {
        setDuration(200);
        this.target = view;
        // Measuring with an unspecified spec gives the width the view wants with no constraint;
        // that width is the end of an expand and the start of a collapse.
        target.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        this.fullWidth = target.getMeasuredWidth();
        this.layoutParams = view.getLayoutParams();
        this.direction = expandToFullWidth;
        // The width changes at construction, so an expanding view drops to zero width as soon as
        // this object is built, before the animation runs.
        if (expandToFullWidth == 0) {
            layoutParams.width = 0;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.175f, 1.0f));


        // Made visible so that an expand is seen even if the view was gone before.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        try {
            super.applyTransformation(interpolatedTime, t);
            if (interpolatedTime < 1.0f) {//如果动画未执行完毕
                if (direction == 0) {//按照动画方向更新参数，展开
                    // The time here is already passed through the interpolator; for example,
                    // fullWidth 300 at 0.5 gives 150 px.
                    layoutParams.width = (int) (fullWidth * interpolatedTime);
                } else if (reverse) {
                    layoutParams.width = (int) (fullWidth * (interpolatedTime));
                } else {
                    layoutParams.width = (int) (fullWidth * (1 - interpolatedTime));
                }
                // Without requestLayout the changed width would not be applied on screen.
                target.requestLayout();
            } else if (direction == 0) {
                // On finish, the fixed width is released to WRAP_CONTENT so the view can resize
                // with its content afterwards.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;//设置为自适应
                target.requestLayout();
            } else if (!reverse) {
                // A finished collapse hides the view with GONE so that it takes no space.
                target.setVisibility(View.GONE);
            }
        } catch (ExpandingAnimationException e) {
        }
    }


}
