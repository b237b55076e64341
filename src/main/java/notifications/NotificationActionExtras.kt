/*
 * Fills a notification's extras Bundle with an action id and, only when includeDismissId is set,
 * the dismiss notification id.
 */
package notifications

import android.os.Bundle

class NotificationActionExtras(private val dismissNotificationId: Int,
                               private val actionId: String?,
                               private val includeDismissId: Boolean

): (Bundle) -> Unit {

    override fun invoke(extras: Bundle) {
        if (includeDismissId) {
            extras.putInt("dismissNotificationId", dismissNotificationId)
        }
        // Written even when actionId is null, so the key is always present.
        extras.putString("actionId", actionId)
    }
}
