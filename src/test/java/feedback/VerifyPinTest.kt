package feedback

import app.result.ApiResult
import app.result.ErrorResult
import auth.recovery.PinDetails
import com.miroro.android.seller.AppStart
import com.miroro.glass.auth.domain.rest.ServerError
import networkdefaults.LocalServer
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Verifying the PIN that guards a feature: the verify-PIN screen's view model sends it and hears the token or the refusal. */
@RunWith(RobolectricTestRunner::class)
class VerifyPinTest {
    @get:Rule
    val local = LocalServer()

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    private fun verify(screen: VerifyPinViewModel, pin: String) {
        val before = screen.getVerifyResponse().value
        screen.onPinEntered(pin)
        screen.handleVerifyPin("payments")
        AppStart.idleUntil(5_000) { screen.getVerifyResponse().value.let { it is ErrorResult && it !== before } }
        val request = local.server.takeRequest()
        assertEquals("VerifyPin", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val input = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("input")
        assertEquals(pin, input.getString("pin"))
        assertEquals("payments", input.getString("featureType"))
    }

    @Test
    fun theRightPinGetsATokenAndAWrongOneIsRefused() {
        local.start(
            json("""{"data":{"verifyPin":{"pinToken":"PT-9","valid":"true","errors":[]}}}"""),
            json("""{"data":{"verifyPin":{"pinToken":null,"valid":"false","errors":[{"code":"INVALID_PIN","message":"Wrong PIN"}]}}}"""))
        val screen = VerifyPinViewModel()

        verify(screen, "258014")
        assertEquals(ErrorResult(ApiResult.Success(PinDetails("PT-9", "true", "258014"))), screen.getVerifyResponse().value)

        verify(screen, "111111")
        assertEquals(ErrorResult(ApiResult.Failure(ServerError("Wrong PIN"))), screen.getVerifyResponse().value)
    }
}
