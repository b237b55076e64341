/*
 * Draws a divider under each attached RecyclerView child. Each divider spans from the parent's
 * left padding to its width minus its right padding. Its top is the child's bottom plus its bottom
 * margin, and it is as tall as the drawable's intrinsic height. With no divider set, nothing is
 * drawn.
 */
package ui.decoration;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public Drawable divider;

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        // Right edge shared by every divider, computed once per draw pass.
        int mBounds = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }

            // Assumes each child carries RecyclerView.LayoutParams; any other type fails the cast.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;

            if (divider != null) {
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(parent.getPaddingLeft(), top, mBounds, bottom);
                divider.draw(canvas);
            }
        }
    }
}
