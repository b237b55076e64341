package app.fulfillment.badge

/**
 * Listener taking a single item model that does nothing.
 */
internal object NoopStateListener : (ItemModel) -> Unit {
    override fun invoke(p1: ItemModel) {
    }
}
