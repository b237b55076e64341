package viewutil;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Applies window insets as padding: each side whose flag is set takes that side's inset, and every
 * other side keeps the stored CoordinatorLayout's current padding. It then returns either consumed
 * insets or the original ones.
 */
public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final boolean applyLeft;
    public final View view;
    public final boolean applyRight;
    public final boolean applyTop;
    public final boolean applyBottom;
    public final boolean consumeInsets;

    public WindowInsetsPaddingListener(boolean applyLeft, CoordinatorLayout coordinatorLayout, boolean applyRight, boolean applyTop, boolean applyBottom, boolean consumeInsets) {
        this.applyLeft = applyLeft;
        this.view = coordinatorLayout;
        this.applyRight = applyRight;
        this.applyTop = applyTop;
        this.applyBottom = applyBottom;
        this.consumeInsets = consumeInsets;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // 143 selects the system bars, IME and display cutout inset types
        androidx.core.graphics.Insets f = insets.getInsets(143);
        // Padding is set on the view the callback receives; for example, applyTop with a top inset
        // of 63 and applyBottom false gives a top of 63 and the layout's existing bottom padding.
        view.setPadding(this.applyLeft ? f.left : this.view.getPaddingLeft(), this.applyTop ? f.top : this.view.getPaddingTop(), this.applyRight ? f.right : this.view.getPaddingRight(), this.applyBottom ? f.bottom : this.view.getPaddingBottom());
        if (this.consumeInsets) {
            // Consuming the insets stops them from reaching child views.
            return WindowInsetsCompat.CONSUMED;
        }
        return insets;
    }
}
