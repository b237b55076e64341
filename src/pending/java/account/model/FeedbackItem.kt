package account.model

import app.nav.items.ValueSupplier

/**
 * Both fields are optional, so an empty item can be built.
 */
data class FeedbackItem(
    val text: String? = null,
    override val clickItem: Any? = null
) : ValueSupplier
