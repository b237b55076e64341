/*
 * Payload of a rich push: optional image and text fields, an actions list that defaults to empty,
 * and optional visibility.
 */
package glass.platform.push.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RichPushContent(
    val previewImage: String? = null,
    val expandedImage: String? = null,
    val subText: String? = null,
    val actions: List<RichPushAction> = emptyList(),
    val visibility: String? = null
)
