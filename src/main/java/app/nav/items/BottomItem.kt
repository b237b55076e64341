package app.nav.items

import app.context.DrawableSource

data class BottomItem(
    val img: DrawableSource? = null, // Nullable image resource
    val text: String,                // Required
    val clickItem: Any? = null,      // Optional, default null
    val isLink: Boolean = false,     // Optional, default false
    val showNavIcon: Boolean = true  // Optional, default true
) : ValueSupplier {
    /**
     * The value handed out is clickItem, so an item built without one supplies null.
     */
    override fun getValue(): Any? = clickItem
}
