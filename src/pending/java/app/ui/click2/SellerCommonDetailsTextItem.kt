package app.ui.click2

import candidate.Candidate

/**
 * A single optional text line for the details list.
 */
data class SellerCommonDetailsTextItem(
    val textValue: String? = null,
) : Candidate
