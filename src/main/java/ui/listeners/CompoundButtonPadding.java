/*
 * Sizes a compound button from theme attributes: the constructor fixes its minimum width once,
 * then applies start padding that depends on whether the button shows text.
 */
package ui.listeners;

import android.content.Context;
import android.widget.CompoundButton;

import com.miroro.android.seller.R;
import kotlin.text.StringsKt;

import theme.ThemeResources;

public final class CompoundButtonPadding {
    public final CompoundButton compoundButton;

    public CompoundButtonPadding(CompoundButton compoundButton) {
        this.compoundButton = compoundButton;
        int minWidth = ThemeResources.getDimensionPixelSize(compoundButton.getContext().getTheme(), R.attr.compoundButtonPaddingMinWidth);
        compoundButton.setMinWidth(minWidth);
        // Both calls are needed because TextView and View keep separate minimum widths, and
        // setting one leaves the other unchanged.
        compoundButton.setMinimumWidth(minWidth);
        updatePadding();
    }

    /**
     * Padding reflects the text at call time, so it must be called again after the text changes;
     * top, end and bottom padding are always reset to zero.
     */
    public final void updatePadding() {
        CompoundButton compoundButton = this.compoundButton;
        Context context = compoundButton.getContext();
        // Start padding is applied only when the button shows text
        compoundButton.setPadding(!StringsKt.isBlank(compoundButton.getText()) ? ThemeResources.getDimensionPixelSize(context.getTheme(), R.attr.compoundButtonPaddingSize) : 0, 0, 0, 0);
    }
}
