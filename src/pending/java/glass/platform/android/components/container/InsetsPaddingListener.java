package glass.platform.android.components.container;

import android.view.View;

import graphics.EdgeInsets;

import viewsupport.ViewInsets;
import viewsupport.WindowInsetsListener;

/**
 * Splits the system insets between the content view and the activity's top view, so only one of
 * them takes the top inset.
 */
public final class InsetsPaddingListener implements WindowInsetsListener {
    public final BaseActivity activity;
    public final boolean isTopPadded;

    public InsetsPaddingListener(boolean isTopPadded, BaseActivity baseActivity) {
        this.isTopPadded = isTopPadded;
        this.activity = baseActivity;
    }

    @Override // viewsupport.WindowInsetsListener
    public final ViewInsets onApplyWindowInsets(View view, ViewInsets windowInsets) {
        int defaultFlag = BaseActivity.DEFAULT_FLAG;
        // 143 is the bit mask of inset types to read
        EdgeInsets insets = windowInsets.impl.getInsets(143);
        boolean isTopPadded = this.isTopPadded;
        view.setPadding(insets.left, isTopPadded ? 0 : insets.top, insets.right, insets.bottom);
        View topView = this.activity.binding.topView;
        topView.setPadding(topView.getPaddingLeft(), isTopPadded ? insets.top : 0, topView.getPaddingRight(), topView.getPaddingBottom());
        // Consumed so child views do not apply the same insets a second time.
        return ViewInsets.CONSUMED;
    }
}
