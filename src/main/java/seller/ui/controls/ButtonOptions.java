/*
 * Immutable settings for a button: label, subtitle, click handler and four flags. The mask
 * constructor fills defaults the way Kotlin default arguments do, and the two shorter constructors
 * feed it a mask.
 */
package seller.ui.controls;

import app.ui.view.NoOpViewCallback;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonOptions {
    public final String label;
    public final Function1<View, Unit> onClick;
    public final String subtitle;
    public final boolean isCollapsible;
    public final boolean isSelected;
    public final boolean isDismissible;
    public final boolean isEnabledOption;

    // Each set bit of i makes the matching argument take its default value
    public ButtonOptions(String label, boolean isCollapsible, boolean isSelected, boolean isDismissible, boolean isEnabledOption, String subtitle, Function1 onClick, int i) {
        // Bits: 1 label, 2 collapsible, 4 selected, 8 dismissible, 16 enabled, 64 subtitle, 128
        // onClick. For example, mask 192 keeps the label and flags but sets subtitle to null and
        // onClick to NoOpViewCallback.INSTANCE.
        onClick = (i & 128) != 0 ? NoOpViewCallback.INSTANCE : onClick;
        label = (i & 1) != 0 ? null : label;
        isCollapsible = (i & 2) != 0 ? false : isCollapsible;
        isSelected = (i & 4) != 0 ? false : isSelected;
        isDismissible = (i & 8) != 0 ? false : isDismissible;
        isEnabledOption = (i & 16) != 0 ? false : isEnabledOption;
        subtitle = (i & 64) != 0 ? null : subtitle;
        this.label = label;
        this.isCollapsible = isCollapsible;
        this.isSelected = isSelected;
        this.isDismissible = isDismissible;
        this.isEnabledOption = isEnabledOption;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

    // A null click handler takes the default one
    public ButtonOptions(String label, boolean isCollapsible, boolean isSelected, boolean isDismissible, boolean isEnabledOption, String subtitle, Function1 onClick) {
        // Only bit 128 can be set, so every other argument, including a null label or subtitle, is
        // kept as given.
        this(label, isCollapsible, isSelected, isDismissible, isEnabledOption, subtitle, onClick, onClick == null ? 128 : 0);
    }

    public ButtonOptions() {
        // 255 sets every bit: null texts, all flags false, and the no-op click handler.
        this(null, false, false, false, false, null, null, 255);
    }
}
