package app.sections

import app.fulfillment.badge.ItemModel

/**
 * Data class containing a list of [ItemModel] and a boolean indicating
 * whether the list is complete.
 */
data class ProductsSection(
        val products: List<ItemModel>,
        val isCompleteList: Boolean = true
) : Section
