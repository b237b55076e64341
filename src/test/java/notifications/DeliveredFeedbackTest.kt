package notifications

import app.module3.ApiRegistry
import com.miroro.android.seller.AppStart
import glass.platform.link.api.LinkApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import push.PushPayload
import java.util.concurrent.TimeUnit

/** A shown push is reported back: the delivered feedback goes to the push feedback stream with the message's ids and deep link. */
@RunWith(RobolectricTestRunner::class)
class DeliveredFeedbackTest {
    @get:Rule
    val local = LocalServer()

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun theDeliveredFeedbackCarriesTheMessageAndItsLink() {
        local.start(jsonAnswer("{}"))
        AppStart.goOnline()
        val link = ApiRegistry.getPlatformApi(LinkApi::class.java).resolveByName("sellercenter://seller/orders?status=new").getOrNull()
        val push = PushPayload(data = mapOf("commMessageId" to "M1", "commSource" to "seller", "commEvent" to "ORDER_CREATED"), link = link)

        // As the notifications API does once it has posted the notification, off the main thread.
        val sent = CoroutineScope(Dispatchers.IO).async { DeliveredFeedbackSender(push).send() }
        assertTrue(AppStart.idleUntil(20_000) { sent.isCompleted })
        sent.getCompleted()

        val request = local.server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertTrue(request.path!!.endsWith("/feedback/stream/push/"))
        val feedback = JSONObject(request.body.readUtf8())
        assertEquals("delivered", feedback.getString("trackingType"))
        assertEquals("M1", feedback.getString("commMessageId"))
        assertEquals("ORDER_CREATED", feedback.getString("commEvent"))
        assertEquals("sellercenter://seller/orders?status=new", feedback.getJSONObject("info").getString("deeplink"))
    }
}
