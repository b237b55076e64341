package numeric

import java.math.BigDecimal

// The extension forms of DecimalUtils.isSameValue and IntegerUtils.orZero that Kotlin callers
// import from this package.

/** True when both amounts are numerically equal, whatever their scale (1.0 and 1.00 match). */
fun BigDecimal.isSameValue(amount: BigDecimal): Boolean = DecimalUtils.isSameValue(this, amount)

/** Null maps to 0. */
fun Int?.orZero(): Int = IntegerUtils.orZero(this)
