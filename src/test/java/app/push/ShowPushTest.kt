package app.push

import android.app.NotificationManager
import android.content.Intent
import app.module3.ApiRegistry
import com.google.firebase.messaging.RemoteMessage
import com.miroro.android.seller.AppStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import networkdefaults.LocalServer
import notificationchannels.NotificationChannelType
import notificationsapi.NotificationsApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push arrives: the push API resolves its link and shows it on its channel, opening the deep link when tapped. */
@RunWith(RobolectricTestRunner::class)
class ShowPushTest {
    @get:Rule
    val local = LocalServer()

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun aPushIsShownOnItsChannelWithItsDeepLink() {
        local.start()
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java)!!
        ApiRegistry.getPlatformApi(NotificationsApi::class.java).createChannel(NotificationChannelType.ORDER_UPDATES, manager)
        val message = RemoteMessage.Builder("seller@fcm")
            .addData("title", "New order")
            .addData("text", "PO-1 is waiting")
            .addData("url", "sellercenter://seller/orders?status=new")
            .addData("notificationChannel", "order_updates")
            .build()

        // As the messaging service does: off the main thread, which starts the modules it needs.
        val handled = CoroutineScope(Dispatchers.IO).async {
            ApiRegistry.requireApi(DeviceUnregisterApiProvider::class.java).onMessageReceived(app, message)
        }
        assertTrue(AppStart.idleUntil(20_000) { handled.isCompleted })
        handled.getCompleted()

        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("order_updates", posted.channelId)
        assertEquals("New order", shadowOf(posted).contentTitle)
        assertEquals("PO-1 is waiting", shadowOf(posted).contentText)
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("sellercenter://seller/orders?status=new", open.dataString)
    }
}
