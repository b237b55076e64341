/*
 * One rich push action; every field is optional and defaults to null.
 */
package glass.platform.push.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RichPushAction(
    val identifier: String? = null,
    val title: String? = null,
    val deeplink: String? = null
)
