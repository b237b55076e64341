package app.briravo

import app.api3.ExtendedItem
import app.content.ContentItem

/**
 * All three fields are nullable, so a banner may arrive with no card, config or title.
 */
data class BriraVo(
    val briraVoCard: Card13?,
    val athenaAssetsConfig: AthenaAssetsConfig?,
    val title: String?
) : ExtendedItem, ContentItem
