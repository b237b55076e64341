package app.fulfillment.badge

/**
 * Supplier function that takes no input and always returns null.
 */
internal object NullSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
