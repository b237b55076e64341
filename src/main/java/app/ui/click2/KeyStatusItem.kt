/*
 * Holds a key label, status name, tag style and optional icon for a status row.
 */
package app.ui.click2

import app.context.DrawableSource
import candidate.Candidate
import app.seller.util.TagStyle

data class SellerCommonDetailsKeyStatusItem(
    val icon: DrawableSource? = null,
    val tagKey: String? = null,
    val statusName: String? = null,
    val statusTag: TagStyle? = null
) : Candidate
