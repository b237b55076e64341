/*
 * Pairs a status text with the TagStyle used to show it.
 */
package account.model

import app.seller.util.TagStyle

data class StatusTag(
    val status: String,
    val tag: TagStyle
)
