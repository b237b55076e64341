/*
 * Applies system window insets as padding and splits the top inset between the content view and
 * the activity's app bar. It then consumes the insets.
 */
package glass.platform.android.components.container;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final BaseActivity activity;
    public final boolean isTopPadded;

    public InsetsPaddingListener(boolean isTopPadded, BaseActivity baseActivity) {
        this.isTopPadded = isTopPadded;
        this.activity = baseActivity;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // 143 is the bit mask of inset types to read
        Insets insets = windowInsets.getInsets(143);
        boolean isTopPadded = this.isTopPadded;
        // When isTopPadded is true, the app bar takes the top inset and the view gets 0; otherwise
        // the view takes it and the app bar's top is set to 0. For example, a 24px top inset with
        // isTopPadded true gives view top 0 and app bar top 24.
        view.setPadding(insets.left, isTopPadded ? 0 : insets.top, insets.right, insets.bottom);
        View topView = this.activity.binding.appBar;
        topView.setPadding(topView.getPaddingLeft(), isTopPadded ? insets.top : 0, topView.getPaddingRight(), topView.getPaddingBottom());
        // Returning CONSUMED keeps the insets from reaching child views, so they are not applied a
        // second time.
        return WindowInsetsCompat.CONSUMED;
    }
}
