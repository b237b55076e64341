package app.ui.click2

import candidate.Candidate

/**
 * List item for a divider row. Every field has a default, so an instance with no arguments is
 * valid.
 */
data class SellerCommonDetailsDividerItem(
    val dividerSize: Int? = null
) : Candidate
