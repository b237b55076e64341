/*
 * Suspend callback that ignores its scope and writes false to the notification nudge status
 * preference.
 */
package seller.notifications.ui

import kotlinx.coroutines.CoroutineScope
import notifications2.NotificationPrefs

class SettingsSyncSuspendLambda : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        NotificationPrefs.notificationNudgeStatusPref.value.set(false)
    }
}
