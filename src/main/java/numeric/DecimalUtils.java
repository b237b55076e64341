/*
 * Compares decimals by numeric value, regardless of scale.
 */
package numeric;

import java.math.BigDecimal;

public class DecimalUtils {
    public static final boolean isSameValue(BigDecimal $this$isSameValue, BigDecimal amount) {
        // compareTo ignores scale, so 1.0 and 1.00 count as the same value, unlike equals.
        return $this$isSameValue.compareTo(amount) == 0;
    }
}
