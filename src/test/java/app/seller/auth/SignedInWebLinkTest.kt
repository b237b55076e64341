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
import android.content.Intent
import android.view.View
import app.login.SignedInApp
import app.styledtext.StringsHelper
import com.miroro.android.seller.R
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder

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

    /**
     * From Help, on the default and a phone-sized window: the support link is traded for a signed-in one and its
     * "Success" message shows above the bottom tabs; a finger's tap on the FAQs row right after reaches the screen under the message.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSuccessMessageLeavesTheScreenItsTouches() = leavesTheScreenItsTouches()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun theSuccessMessageLeavesAPhoneItsTouches() = leavesTheScreenItsTouches()

    private fun leavesTheScreenItsTouches() {
        local.start(SignedInSeller.validated())
        SignedInSeller.signIn(local.server)
        SignedInSeller.answer(local.server, "sso-link" to """{"url":"https://seller.retailer.example/sso?t=abc"}""")
        ApiRegistry.getPlatformApi(EventSink::class.java).track(mapOf("seller.auth.isSSOEnabled" to true,
            "seller.auth.acceptableSSODomains" to listOf("seller.retailer.example")))
        AppStart.idleUntil(5_000) { ApiRegistry.requireApi(CalviTraSettings::class.java).isSsoEnabled() }
        val activity = AppStart.start(null, maxMillis = 40_000, quietMillis = 4_000).activity
        activity.findViewById<View>(R.id.action_menu)!!.performClick()
        AppStart.idleUntil(10_000) { "Help" in AppStart.shownTexts(activity) }
        AppStart.tap(activity, "Help")
        val support = StringsHelper.getString(R.string.seller_contact_support)
        val faqs = StringsHelper.getString(R.string.seller_help_faqs)
        AppStart.idleUntil(10_000) { AppStart.shownTexts(activity).containsAll(listOf(support, faqs)) }
        fun row(text: String) = SignedInApp.shownText(activity.window.decorView, text)!!.also { SignedInApp.onScreen(it) }

        SignedInOrder.finger(row(support))
        val success = StringsHelper.getString(R.string.success)
        assertTrue(AppStart.idleUntil(5_000) { success in AppStart.shownTexts(activity) })
        // The message lies above the bottom tabs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        val bar = generateSequence(SignedInApp.shownText(activity.window.decorView, success)!!) { it.parent as? View }
            .first { it.javaClass.name.contains("Snackbar") }
        val message = SignedInApp.onScreen(bar)
        val tabs = SignedInApp.onScreen(activity.findViewById<View>(R.id.bottom_navigation_view)!!)
        assertTrue("$message over $tabs", message.bottom <= tabs.top)
        val app = RuntimeEnvironment.getApplication()
        fun opened(): String? {
            var intent: Intent? = null
            AppStart.idleUntil(2_000) { intent = intent ?: shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity; intent != null }
            return intent?.dataString
        }
        assertEquals("https://seller.retailer.example/sso?t=abc", opened())
        // Right after, the seller taps FAQs: it opens, at once where the message leaves the row free, else once the message has gone.
        val faqsRow = row(faqs)
        if (android.graphics.Rect.intersects(message, SignedInApp.onScreen(faqsRow))) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
            assertTrue(AppStart.idleUntil(5_000) { success !in AppStart.shownTexts(activity) })
        } else {
            assertTrue(success in AppStart.shownTexts(activity))
        }
        SignedInOrder.finger(faqsRow)
        assertEquals("https://marketplacelearn.retailer.example/faqs", opened())
    }
}
