package seller.feedback3

import app.module3.ApiRegistry
import com.miroro.glass.seller.feedback.service.SellerFeedbackPayload
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seller.feedback4.SellerFeedbackApi

/** A seller sends feedback: the feedback module's session posts it, wrapped in a payload, and reads the id. */
@RunWith(RobolectricTestRunner::class)
class SellerFeedbackSubmitTest {
    @get:Rule
    val local = LocalServer()
    private val server get() = local.server

    @Test
    fun feedbackIsPostedAsOnePayload() {
        local.start(MockResponse().setBody("""{"status":"OK","payload":{"id":"F1"}}"""))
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
