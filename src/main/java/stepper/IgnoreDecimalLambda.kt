/*
 * Reusable BigDecimal callback that discards the value and does nothing.
 */
package stepper

import java.math.BigDecimal

internal object IgnoreDecimalLambda : (BigDecimal) -> Unit {
    override fun invoke(value: BigDecimal) {
    }
}
