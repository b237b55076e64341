package feedback

import app.result.ApiResult
import app.result.ErrorResult
import auth.recovery.PinDetails
import com.miroro.android.seller.AppStart
import com.miroro.glass.auth.domain.rest.ServerError
import networkdefaults.LocalServer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The PIN that guards a feature: the create-PIN and verify-PIN screens send it to the identity service and hear its answer. */
@RunWith(RobolectricTestRunner::class)
class PinTest {
    @get:Rule
    val local = LocalServer()

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    private fun RecordedRequest.pinInput(operation: String): JSONObject {
        assertEquals(operation, getHeader("X-APOLLO-OPERATION-NAME"))
        return JSONObject(body.readUtf8()).getJSONObject("variables").getJSONObject("input")
    }

    @Test
    fun aConfirmedPinIsCreatedForItsFeature() {
        local.start(json("""{"data":{"createPin":{"pinToken":"PT-1","valid":"true","errors":[]}}}"""))
        val screen = EnterPinViewModel()
        screen.pinInput = "2580"

        screen.observePin("payments")
        AppStart.idleUntil(5_000) { screen.resultLiveData.value is ErrorResult }

        val input = local.server.takeRequest().pinInput("CreatePin")
        assertEquals("2580", input.getString("pin"))
        assertEquals("payments", input.getString("featureType"))
        assertEquals(ErrorResult(ApiResult.Success(PinDetails("PT-1", "true", "2580"))), screen.resultLiveData.value)
    }

    @Test
    fun aWrongPinIsRefused() {
        local.start(json("""{"data":{"verifyPin":{"pinToken":null,"valid":"false","errors":[{"code":"INVALID_PIN","message":"Wrong PIN"}]}}}"""))
        val screen = VerifyPinViewModel()
        screen.onPinEntered("1111")

        screen.handleVerifyPin("payments")
        AppStart.idleUntil(5_000) { screen.getVerifyResponse().value is ErrorResult }

        val input = local.server.takeRequest().pinInput("VerifyPin")
        assertEquals("1111", input.getString("pin"))
        assertEquals(ErrorResult(ApiResult.Failure(ServerError("Wrong PIN"))), screen.getVerifyResponse().value)
    }
}
