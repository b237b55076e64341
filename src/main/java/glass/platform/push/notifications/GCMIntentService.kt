/*
 * Receives Firebase messaging callbacks and hands each to a service looked up in ApiRegistry at
 * call time: incoming messages go to the unregister provider's handler, and new tokens are stored
 * as text.
 */
package glass.platform.push.notifications

import app.module3.ApiRegistry
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.fcm.TextFlowHolder
import app.push.DeviceUnregisterApiProvider
import kotlinx.coroutines.runBlocking

class GCMIntentService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // runBlocking holds the callback thread until the suspend handler returns, so its work
        // ends before this method does.
        runBlocking { ApiRegistry.requireApi(DeviceUnregisterApiProvider::class.java).onMessageReceived(applicationContext, remoteMessage) }
    }

    override fun onNewToken(token: String) {
        ApiRegistry.requireApi(TextFlowHolder::class.java).setText(token)
    }

}
