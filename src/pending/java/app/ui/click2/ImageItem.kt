package app.ui.click2

import candidate.Candidate

/**
 * Image row data. isItemSelected is a var, so it can change after the item is built.
 */
data class SellerCommonDetailsImageItem(
    val imageUrl: String? = null,
    val itemImageTitle: String? = null,
    val isBoldText: Boolean? = null,
    val hasWebLink: Boolean = false,
    val itemUrl: () -> Unit = {},
    val webLink: String? = null,
    var isItemSelected: Boolean = false
) : Candidate
