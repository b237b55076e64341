package seller.feedback3

import app.module3.ApiRegistry
import com.miroro.glass.seller.feedback.service.SellerFeedbackPayload
import kotlinx.coroutines.runBlocking
import networkdefaults.DefaultsConfig
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seller.feedback4.SellerFeedbackApi

/** A seller sends feedback: the feedback module's session posts it, wrapped in a payload, and reads the id. */
@RunWith(RobolectricTestRunner::class)
class SellerFeedbackSubmitTest {
    private val server = MockWebServer()

    @After
    fun stop() {
        System.clearProperty(DefaultsConfig.BASE_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun feedbackIsPostedAsOnePayload() {
        server.enqueue(MockResponse().setBody("""{"status":"OK","payload":{"id":"F1"}}"""))
        server.start()
        System.setProperty(DefaultsConfig.BASE_URL_PROPERTY, server.url("/").toString())
        val session = ApiRegistry.requireApi(SellerFeedbackApi::class.java).getFeedbackSession()

        val payload = SellerFeedbackPayload("v1", "home", "Fine", mapOf("rating" to "5"), mapOf("page" to "home"))
        val response = runBlocking { session.submitFeedback(payload) }

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertTrue(request.requestUrl!!.encodedPath.endsWith("/customer-survey/submit"))
        val sent = JSONObject(request.body.readUtf8()).getJSONObject("payload")
        assertEquals("Fine", sent.getString("comment"))
        assertEquals("5", sent.getJSONObject("survey").getString("rating"))
        assertEquals("F1", response.body()!!.payload.id)
    }
}
