/*
 * A Material navigation bar item sized for a navigation rail. It supplies the rail item layout and
 * margin resources, and it adjusts its measurement when the parent leaves the height
 * unconstrained.
 */
package navrail;

import android.content.Context;
import android.view.View;

import com.google.android.material.navigation.NavigationBarItemView;
import com.miroro.android.seller.R;

public final class NavigationRailItemView extends NavigationBarItemView {
    @Override
    public final int getItemDefaultMarginResId() {
        return R.dimen.navigation_rail_item_view_size;
    }

    @Override
    public final int getItemLayoutResId() {
        return R.layout.navigation_rail_item_view;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Mode 0 is MeasureSpec.UNSPECIFIED. The height then becomes the larger of the measured
        // height and the spec size; for example, measured 56 with spec size 72 gives 72.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int max = Math.max(getMeasuredHeight(), size);
            setMeasuredDimension(getMeasuredWidthAndState(), View.resolveSizeAndState(max, heightMeasureSpec, 0));
        }
    }

    public NavigationRailItemView(Context context) {
        super(context);
    }
}
