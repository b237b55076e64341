package app.ui.click2

import candidate.Candidate

/**
 * A row of optional label/value display settings; every field defaults, so callers set only what
 * they need. The info icon appears only when showInfoIcon is true.
 */
data class SellerCommonDetailsKeyValueItem(
    val label: String? = null,
    val value: String? = null,
    val valueTextColor: Int? = null,
    val spannableText: CharSequence? = null,
    val isBoldLabel: Boolean = false,
    val labelTextColor: Int? = null,
    val infoIconColor: Int? = null,
    val infoIconLabel: String? = null,
    val showInfoIcon: Boolean = false,
    val onInfoIconClick: (() -> Unit)? = null,
) : Candidate
