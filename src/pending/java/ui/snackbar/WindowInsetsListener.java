/*
 * Copies the bottom, left and right system window insets into the bar's fields h, i and j, then
 * calls j(). The top inset is not stored.
 */
package ui.snackbar;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final BaseTransientBottomBar bar;

    public WindowInsetsListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        this.bar.h = windowInsetsCompat.getSystemWindowInsetBottom();
        this.bar.i = windowInsetsCompat.getSystemWindowInsetLeft();
        this.bar.j = windowInsetsCompat.getSystemWindowInsetRight();
        // Runs after all three fields are updated, so j() sees the new values together; the insets
        // are returned unchanged, not consumed.
        this.bar.j();
        return windowInsetsCompat;
    }
}
