package app.ui.click2

import ui.items.Candidate

/**
 * A single optional text line for the details list.
 */
data class SellerCommonDetailsTextItem(
    val textValue: String? = null,
) : Candidate
