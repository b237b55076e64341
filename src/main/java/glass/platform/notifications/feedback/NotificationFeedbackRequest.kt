/*
 * Moshi-serialized feedback payload in which trackingType is the only required field; the comm
 * strings and the nested info default to null.
 */
package glass.platform.notifications.feedback

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NotificationFeedbackRequest(
  val commRequestId: String? = null,
  val commShard: String? = null,
  val commMessageId: String? = null,
  val commSource: String? = null,
  val commEvent: String? = null,
  val trackingType: String,
  val info: NotificationFeedbackInfo? = null,
)
