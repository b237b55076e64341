/*
 * Returns a uniform random float in [0, 1), using a fresh Random each call.
 */
package app.diagnostic

import java.util.Random

object RandomFloatSupplier : () -> Float {
    override fun invoke(): Float {
        return Random().nextFloat().toFloat()
    }
}
