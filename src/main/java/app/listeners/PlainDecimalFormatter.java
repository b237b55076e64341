/*
 * Formats a decimal as plain digits followed by a unit; for example, 1E+3 with "kg" gives "1000
 * kg", and trimming removes the stray space when the unit adds no text.
 */
package app.listeners;

import java.math.BigDecimal;

import kotlin.text.StringsKt;

public final class PlainDecimalFormatter implements DecimalFormatter {

    @Override
    public final String formatWithUnit(BigDecimal value, String unit) {
        return StringsKt.trim(value.toPlainString() + " " + unit).toString();
    }
}
