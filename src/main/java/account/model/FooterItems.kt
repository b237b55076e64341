package account.model

import app.nav.items.ValueSupplier
import com.miroro.android.seller.R

/**
 * Footer items get a fixed default click target unless one is given.
 */
data class FooterItems(
    val text: String,
    val clickItem: Any? = R.id.click_item
) : ValueSupplier {
    /** The value handed out is clickItem. */
    override fun getValue(): Any? = clickItem
}
