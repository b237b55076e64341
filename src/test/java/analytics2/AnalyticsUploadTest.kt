package analytics2

import app.module3.ApiProvider
import app.module3.ApiRegistry
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import obvetro.send.ApiService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * Analytics upload by the event worker, its sending step: a batch goes through the app's registered
 * sender to the tracker's endpoint on the analytics server. (Storing the tracked events first needs
 * the SQLCipher event database, which can't open on the JVM.)
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsUploadTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun aBatchIsPostedToTheAppsAnalyticsEndpoint() {
        local.start(jsonAnswer("""{"status":"ok"}"""))
        // The event sender hands the worker the tracker's endpoint; the worker posts each batch
        // through the ApiService that the analytics module registers.
        val url = AnalyticsModule.createObvetroTrackerConfig().endpoint
        val sender = ApiRegistry.getApi(ApiService::class.java)!!
        val batch = """{"bi":7,"el":[{"act":"asyncEvent","name":"catalogListSearchSubmit"}],"sv":"1.2.409"}"""

        val result = runBlocking { sender.request(url, "application/json", batch) }

        val request = local.server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("POST", request.method)
        assertEquals("/analytics/scoa", request.path)
        assertTrue(request.getHeader("Content-Type")!!.startsWith("application/json"))
        assertEquals(batch, request.body.readUtf8())
        assertEquals(200, result.successValue().statusCode)
    }

    @Test
    fun withNoServerRegisteredABatchStillGoesToTheAppsAnalyticsEndpoint() {
        local.start(jsonAnswer("""{"status":"ok"}"""))
        val registered = ApiRegistry.registry
        // The registry holds no analytics server: the tracker's endpoint and the sender fall back to the app's own.
        ApiRegistry.registry = object : ApiProvider by registered {
            override fun <T> getApi(apiClass: Class<T>): T? = if (apiClass == IndexedScreen::class.java) null else registered.getApi(apiClass)
        }
        try {
            val url = AnalyticsModule.createObvetroTrackerConfig().endpoint
            val result = runBlocking { ApiRegistry.getApi(ApiService::class.java)!!.request(url, "application/json", "{}") }

            assertEquals("/analytics/scoa", local.server.takeRequest(10, TimeUnit.SECONDS)?.path)
            assertEquals(200, result.successValue().statusCode)
        } finally {
            ApiRegistry.registry = registered
        }
    }
}
