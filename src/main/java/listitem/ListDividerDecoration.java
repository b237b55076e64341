/*
 * Draws a thin divider under RecyclerView rows, using the theme's android:listDivider drawable
 * tinted with a theme color. getItemOffsets reserves the divider's height below every row, and
 * onDraw paints into that gap. When the theme has no divider drawable, no space is reserved and
 * nothing is drawn.
 */
package listitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;

import com.miroro.android.seller.R;
import kotlin.math.MathKt;

import theme.ThemeResources;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public final Rect bounds = new Rect();
    public final Drawable divider;
    public final int dividerHeight;

    public ListDividerDecoration(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Unit 1 is dip, so this is 1dp in pixels, truncated: density 2.0 gives 2 px, density 1.5
        // gives 1 px.
        this.dividerHeight = (int) TypedValue.applyDimension(1, 1.0f, displayMetrics);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        this.divider = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // Replaces super's offsets with only a bottom gap, which is zero when there is no divider.
        rect.set(0, 0, 0, this.divider != null ? this.dividerHeight : 0);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        Drawable drawable = this.divider;
        if (drawable != null) {
            canvas.save();
            // Stops before the last attached child, so the bottom visible row keeps its gap but
            // gets no line.
            int childCount = recyclerView.getChildCount() - 1;
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
                Rect rect = this.bounds;
                int left = rect.left;
                // Example: bottom 200 and translation 10.4 give 210, so a 2 px divider spans y 208
                // to 210.
                int bottom = rect.bottom + MathKt.roundToInt(childAt.getTranslationY());
                // Top and bottom follow the child's Y translation so the divider moves with animated
                // rows.
                drawable.setBounds(left, bottom - this.dividerHeight, rect.right, bottom);
                // The color is resolved again for each row. SRC blending replaces the drawable's
                // own colors with that theme color.
                drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ThemeResources.resolveColor(recyclerView.getContext().getTheme(), R.attr.listDividerDecorationColor), BlendModeCompat.SRC));
                drawable.draw(canvas);
            }
            canvas.restore();
        }
    }
}
