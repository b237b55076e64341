package push

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The system's notification settings for the app: whether the seller lets it post notifications.
 */
class PushSettings(context: Context) {
    val settings: NotificationManagerCompat = NotificationManagerCompat.from(context)

    val isEnabled: Boolean
        get() = PushSettingsChecker.check(settings)

    /** Reads the settings for the analytics "pushEnabled" value. */
    object PushSettingsChecker {
        fun check(settings: NotificationManagerCompat): Boolean = settings.areNotificationsEnabled()
    }
}
