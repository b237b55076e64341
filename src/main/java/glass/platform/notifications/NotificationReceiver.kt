/*
 * On each broadcast, reads the "notification.data" bundle from the intent extras. It tracks a
 * notificationClicked analytics event built from the bundle's string fields, then sends the
 * "dismissPendingIntent" stored in the same bundle, if there is one. Each step does nothing when
 * the extras or the bundle are missing. The tracker and the counter source are fetched from
 * ApiRegistry at the moment of the click.
 */
package glass.platform.notifications

import app.analytics.events.AnalyticsTracker
import app.analytics.events.AsyncEvent
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import counters.CounterSource
import logging.Logger3
import notifications.AdClickAction
import notifications.NotificationEventType
import app.module3.ApiRegistry
import viewutil.ParcelableBundleCompat

class NotificationReceiver : BroadcastReceiver() {

  val analyticsDelegate = AdClickAction()

  override fun onReceive(context: Context, intent: Intent) {
    // Report the notification click to analytics
    intent.extras?.let { extras ->
      extras.getBundle("notification.data")?.let { data ->
        val actionName = data.getString("action")
        // Matches the action name to an enum constant ignoring case, so "opened" and "OPENED" find
        // the same constant. A null or unrecognised name falls back to UNKNOWN.
        val action = NotificationEventType.values()
          .firstOrNull { it.name.equals(actionName, ignoreCase = true) }
          ?: NotificationEventType.UNKNOWN
        // Missing fields become empty strings, so the event always carries every key.
        val referralDestinationFull = data.getString("referralDestinationFull") ?: ""
        val commMessageId = data.getString("commMessageId") ?: ""
        val notificationType = data.getString("notificationType") ?: ""
        val commSource = data.getString("commSource") ?: ""
        val pushHandler = data.getString("pushHandler") ?: ""
        Logger3.log(
          "NotificationAnalyticsDelegate",
          "sendNotificationClickedEvent: $action $referralDestinationFull $commMessageId $notificationType $commSource",
        )
        // appRunningStatus records the CounterSource state at the moment the click is handled.
        ApiRegistry.get(AnalyticsTracker::class.java).track(
          AsyncEvent(
            "notificationClicked",
            "action" to action.toString(),
            "appRunningStatus" to ApiRegistry.get(CounterSource::class.java).state().toString(),
            "referralDestinationFull" to referralDestinationFull,
            "commMessageId" to commMessageId,
            "commSource" to commSource,
            "notificationType" to notificationType,
            "veh" to "push",
            "pushHandler" to pushHandler,
          )
        )
      }
    }
    // Runs after tracking, so the click is reported whether or not a dismiss intent is present.
    intent.extras?.let { extras ->
      extras.getBundle("notification.data")?.let { data ->
        ParcelableBundleCompat.getParcelable(data, PendingIntent::class.java, "dismissPendingIntent")
          ?.send()
      }
    }
  }
}
