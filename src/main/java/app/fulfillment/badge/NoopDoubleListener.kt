package app.fulfillment.badge

/**
 * Listener taking an item model and a double that does nothing.
 */
internal object NoopDoubleListener : (ItemModel, Double) -> Unit {
    override fun invoke(p1: ItemModel, p2: Double) {
    }
}
