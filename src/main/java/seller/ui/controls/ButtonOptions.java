package seller.ui.controls;

import app.ui.view.NoOpViewCallback;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Options for a button; label and subtitle may be null.
 */
public final class ButtonOptions {
    public final String label;
    public final Function1<View, Unit> onClick;
    public final String subtitle;
    public final boolean isCollapsible;
    public final boolean isSelected;
    public final boolean isDismissible;
    public final boolean isEnabledOption;

    // Each set bit of i makes the matching argument take its default value
    public ButtonOptions(String str, boolean z, boolean z2, boolean z3, boolean z4, String str2, Function1 function1, int i) {
        function1 = (i & 128) != 0 ? NoOpViewCallback.INSTANCE : function1;
        str = (i & 1) != 0 ? null : str;
        z = (i & 2) != 0 ? false : z;
        z2 = (i & 4) != 0 ? false : z2;
        z3 = (i & 8) != 0 ? false : z3;
        z4 = (i & 16) != 0 ? false : z4;
        str2 = (i & 64) != 0 ? null : str2;
        this.label = str;
        this.isCollapsible = z;
        this.isSelected = z2;
        this.isDismissible = z3;
        this.isEnabledOption = z4;
        this.subtitle = str2;
        this.onClick = function1;
    }

    // A null click handler takes the default one
    public ButtonOptions(String str, boolean z, boolean z2, boolean z3, boolean z4, String str2, Function1 function1) {
        this(str, z, z2, z3, z4, str2, function1, function1 == null ? 128 : 0);
    }

    public ButtonOptions() {
        this(null, false, false, false, false, null, null, 255);
    }
}
