/*
 * Turns header styles and description text styles into the alert and span objects the UI draws
 * with. The default description style is bold.
 */
package com.miroro.glass.auth.ui.mellero.data;

import android.text.style.StyleSpan;

import kotlin.NoWhenBranchMatchedException;

import living.design.widget.Alert;

public final class HeaderAlertMapper {
    public static final StyledDescription.TextStyle defaultDescriptionStyle = StyledDescription.TextStyle.BOLD;

    // Enum ordinal lookup tables used by when-expressions.
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;
        public static final int[] $EnumSwitchMapping$1;

        static {
            // Each table maps an enum ordinal to a one-based branch number. Ordinals that are not
            // set stay 0. HeaderStyle ordinals 0 and 1 map to 1 and 2, and TextStyle ordinals 0 to
            // 3 map to 1 to 4.
            int[] iArr = new int[HeaderView.HeaderStyle.values().length];
            iArr[0] = 1;
            iArr[1] = 2;
            $EnumSwitchMapping$0 = iArr;
            int[] iArr2 = new int[StyledDescription.TextStyle.values().length];
            iArr2[0] = 1;
            iArr2[1] = 2;
            iArr2[2] = 3;
            iArr2[3] = 4;
            $EnumSwitchMapping$1 = iArr2;
        }
    }

    public static final Alert.AlertType toAlertType(HeaderView.HeaderStyle headerStyle) {
        // A null style throws NullPointerException here. Ordinal 0 gives an error alert and
        // ordinal 1 gives an info alert.
        int ordinal = headerStyle.ordinal();
        if (ordinal == 0) {
            return Alert.AlertType.ALERT_ERROR;
        }
        if (ordinal == 1) {
            return Alert.AlertType.ALERT_INFO;
        }
        // Any HeaderStyle ordinal past 1 ends here.
        throw new NoWhenBranchMatchedException();
    }

    /** The span that draws a description's span text in the given style. */
    public static final StyleSpan toStyleSpan(StyledDescription.TextStyle textStyle) {
        // The int from getTypefaceStyle is passed as StyleSpan's typeface style.
        return new StyleSpan(textStyle.getTypefaceStyle());
    }
}
