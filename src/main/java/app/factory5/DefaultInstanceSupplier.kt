package app.factory5

/**
 * Creates a new [Placeholder] on every call.
 */
object DefaultInstanceSupplier : () -> Placeholder {
    /**
     * No instance is shared, so every caller gets its own Placeholder(0).
     */
    override fun invoke() = Placeholder(0)
}
