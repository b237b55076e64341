package app.seller.auth

import android.net.Uri
import app.calvitra.CalviTraSettings
import app.config7.EventSink
import app.login.SignedInSeller
import app.module3.ApiRegistry
import app.state5.SellerLaunchUrlEvent
import com.miroro.android.seller.AppStart
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seller.paymentdetails.viewmodel.PaymentDetailsViewModel

/** Signed-in web links: with single sign-on on, a portal link is traded for one that opens with the seller's session. */
@RunWith(RobolectricTestRunner::class)
class SignedInWebLinkTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun aPortalLinkOpensSignedIn() {
        local.start(SignedInSeller.validated(), jsonAnswer("""{"url":"https://portal.example/sso?t=abc"}"""))
        SignedInSeller.signIn(local.server)
        // Remote config turns single sign-on on (it is off by default).
        ApiRegistry.getPlatformApi(EventSink::class.java).track(mapOf("seller.auth.isSSOEnabled" to true))
        AppStart.idleUntil(5_000) { ApiRegistry.requireApi(CalviTraSettings::class.java).isSsoEnabled() }
        val screen = PaymentDetailsViewModel()

        screen.handleDeepLink(true, Uri.parse("https://portal.example/payments"))
        AppStart.idleUntil(5_000) { screen.deepLinkEvents.value != null }

        val request = local.server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/aurora/auroraScCoreService/rest/generate/sso-link", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals("REFRESH-1", body.getString("refreshAuthKey"))
        assertEquals("https://portal.example/payments", body.getString("url"))
        assertEquals(SellerLaunchUrlEvent("https://portal.example/sso?t=abc"), screen.deepLinkEvents.value)
    }
}
