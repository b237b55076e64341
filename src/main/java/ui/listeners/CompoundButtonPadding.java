package ui.listeners;

import android.content.Context;
import android.widget.CompoundButton;

import kotlin.text.StringsKt;

import theme.ThemeResources;

public final class CompoundButtonPadding {
    public final CompoundButton compoundButton;

    public CompoundButtonPadding(CompoundButton compoundButton) {
        this.compoundButton = compoundButton;
        int minWidth = ThemeResources.getDimensionPixelSize(compoundButton.getContext().getTheme(), 2130969807);
        compoundButton.setMinWidth(minWidth);
        compoundButton.setMinimumWidth(minWidth);
        updatePadding();
    }

    public final void updatePadding() {
        CompoundButton compoundButton = this.compoundButton;
        Context context = compoundButton.getContext();
        // Start padding is applied only when the button shows text
        compoundButton.setPadding(!StringsKt.isBlank(compoundButton.getText()) ? ThemeResources.getDimensionPixelSize(context.getTheme(), 2130969804) : 0, 0, 0, 0);
    }
}
