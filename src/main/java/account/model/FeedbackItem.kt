package account.model

import app.nav.items.ValueSupplier

/**
 * Both fields are optional, so an empty item can be built.
 */
data class FeedbackItem(
    val text: String? = null,
    val clickItem: Any? = null
) : ValueSupplier {
    /** The value handed out is clickItem. */
    override fun getValue(): Any? = clickItem
}
