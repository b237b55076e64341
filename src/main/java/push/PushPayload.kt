/*
 * Gathers the parts of one push notification: raw data, the Firebase notification, text, link,
 * channel, images, actions and visibility. Every field defaults to empty or null, so callers set
 * only what they have.
 */
package push

import android.graphics.Bitmap
import com.google.firebase.messaging.RemoteMessage
import deeplink.DeepLink

data class PushPayload(
    val data: Map<String, String> = emptyMap(),
    val notification: RemoteMessage.Notification? = null,
    val title: String? = null,
    val text: String? = null,
    val link: DeepLink? = null,
    val notificationChannel: String? = null,
    val summary: String? = null,
    val largeIcon: Bitmap? = null,
    val picture: Bitmap? = null,
    val actions: List<PushAction> = emptyList(),
    val visibility: Int? = null
)
