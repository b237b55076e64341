package app.apollo.query

import app.result.ApiResult
import com.miroro.glass.seller.common.failure.InvalidSessionFailure
import com.miroro.glass.seller.common.failure.SellerFailure
import kotlinx.coroutines.runBlocking
import messagecenter.SellerMessagesMailCountUseCase
import networkdefaults.LocalServer
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a seller GraphQL request turns the server's errors into the failure that its screen shows. */
@RunWith(RobolectricTestRunner::class)
class GraphqlFailureTest {
    @get:Rule
    val local = LocalServer()

    private fun failureFor(vararg answers: MockResponse): List<Any?> {
        local.start(*answers)
        return answers.map {
            (runBlocking { SellerMessagesMailCountUseCase(emptyMap(), null).execute() } as ApiResult.Failure<*>).error
        }
    }

    @Test
    fun errorsMapToSellerAndSessionFailures() {
        val failures = failureFor(
            // errorCode wins over code, and the description becomes the message.
            MockResponse().setBody("""{"errors":[{"message":"m","extensions":{"code":"C","errorCode":"SELLER_42","description":"Bad"}}]}"""),
            // A session error anywhere in the list wins over the first error.
            MockResponse().setBody("""{"errors":[{"message":"a","extensions":{"code":"E1"}},{"message":"b","extensions":{"code":"401"}}]}"""),
            // An HTTP error status maps by itself.
            MockResponse().setResponseCode(401),
        )
        // The operation went through the app's client: its interceptors gave it the session defaults'
        // cache rule and a fresh correlation id (a UUID) for the seller GraphQL gateway.
        val request = local.server.takeRequest()
        assertEquals("max-age=0", request.getHeader("Cache-Control"))
        assertEquals(36, request.getHeader("wm_qos.correlation_id")!!.length)
        assertEquals(listOf(SellerFailure("SELLER_42", "Bad"), InvalidSessionFailure, InvalidSessionFailure), failures)
    }
}
