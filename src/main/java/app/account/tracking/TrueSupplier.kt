/*
 * Returns true on every call and holds no state.
 */
package app.account.tracking

object TrueSupplier : () -> Boolean {
    override fun invoke(): Boolean = true
}
