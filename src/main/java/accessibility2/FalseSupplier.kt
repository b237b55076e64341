/*
 * A shared supplier whose invoke returns false on every call.
 */
package accessibility2

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
