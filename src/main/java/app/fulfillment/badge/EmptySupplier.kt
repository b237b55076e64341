/*
 * Supplier function that takes no input and always returns null.
 */
package app.fulfillment.badge

internal object EmptySupplier : () -> Any? {
    override fun invoke(): Any? = null
}
