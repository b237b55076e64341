package account.model

import app.nav.items.ValueSupplier

/**
 * Footer items get a fixed default click target unless one is given.
 */
data class FooterItems(
    val text: String,
    override val clickItem: Any? = 2131362968
) : ValueSupplier
