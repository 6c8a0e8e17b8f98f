/*
 * Draws a divider drawable between adjacent RecyclerView rows. getItemOffsets reserves the
 * divider's height above every row except adapter position 0, and onDraw paints into that gap
 * across the parent's width inside its horizontal padding.
 */
package app.ui.list;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public DividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        /*
         * No offset above the first item
         */
        if (parent.getChildAdapterPosition(view) == 0)
            return;

        // A divider with intrinsic height 2 pushes each later row down 2 px, which is the band
        // onDraw fills.
        outRect.top = divider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left, right, top, bottom;

        left = parent.getPaddingLeft();
        right = parent.getWidth() - parent.getPaddingRight();

        // Stops before the last child, so nothing is drawn below the bottom row; with 5 children,
        // dividers go under children 0 to 3.
        for (int i = 0, nChildren = parent.getChildCount(); i < nChildren - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The child's bottom plus its bottom margin is the top of the gap reserved above the
            // next row.
            top = child.getBottom() + params.bottomMargin;
            bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
