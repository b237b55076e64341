package account.model

import app.nav.items.ValueSupplier

/**
 * Footer items get a fixed default click target unless one is given.
 */
data class FooterItems(
    val text: String,
    val clickItem: Any? = 2131362968
) : ValueSupplier {
    /** The value handed out is clickItem. */
    override fun getValue(): Any? = clickItem
}
