/*
 * Moshi-serialized pair of an optional action button id and a nullable deeplink.
 */
package glass.platform.notifications.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NotificationFeedbackInfo(
  val actionBtnId: String? = null,
  val deeplink: String?,
)
