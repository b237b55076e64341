package com.miroro.glass.auth.ui.consent

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.signIn.LoginFragment
import com.miroro.glass.auth.ui.signIn.SignInSheet
import app.login.SignedInApp
import living.design.widget.Alert
import living.design.widget.CheckBox
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The third-party consent screen on the auth sheet, opened with a client's sign-in request: it loads its page
 * (Consent3PPageTempo) and shows the consent module; Continue sends the consent (GenerateOauthAuthzCode) with the
 * request and the check box, and the page ends with the server's answer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsentScreenTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theConsentPageLoadsShowsAndContinueSendsTheConsent() = consent()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun onAPhoneTheConsentPageLoadsShowsAndContinueSendsTheConsent() = consent()

    @Test
    fun aRefusedConsentShowsItsWordOnThePage() = consent(refused = true)

    private fun consent(refused: Boolean = false) {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                if (SignedInOrder.operation(request) == "GenerateOauthAuthzCode") return jsonAnswer(if (refused)
                    """{"data":{"generateOauthAuthzCode":{"oauth":null,"errors":[{"code":"ERROR_UNAUTHORIZED_CLIENT"}]}}}"""
                    else """{"data":{"generateOauthAuthzCode":{"oauth":{"authCode":"code-7"},"errors":[]}}}""")
                return jsonAnswer("""{"data":{"contentLayout":{"host":null,"layouts":[{"id":"consent3P","layout":null}],"modules":[{
                    "matchedTrigger":{"pageType":"MobileConsentPage","zone":"content"},"moduleId":"M-2","name":"Consent","type":"MobileConsent3P",
                    "configs":{"__typename":"TempoWM_GLASSMobileConsent3PConfigs","signInPageImage":{"alt":"logo","src":"logo.png","height":"24","width":"24"},
                    "signInHeadingText":"Share your account","signInBodyText":"The app asks to use your account",
                    "emailAddressLabel":{"linkText":"Signed in as","linkAction":{"title":"Change","linkText":"Change","clickThrough":{"tag":null,"type":"url","rawValue":null}}},
                    "consentCheckboxV2":null,"primaryCtaGroup":{"primaryCtaTextColor":null,"primaryCtaBackgroundColor":null},
                    "legalTermsText":{"linkAction":{"title":"Terms","linkText":"Terms","clickThrough":{"type":"url","value":"https://shop.example/terms","rawValue":null}}}}}]}}}""")
            }
        }
        local.start()
        AppStart.goOnline()
        val activity = SignInSheet.open()
        // The client's sign-in request opens the consent page on the sheet.
        NavHostFragment.findNavController(SignInSheet.screen<LoginFragment>(activity)!!).navigate(R.id.consent3PFragment,
            bundleOf("clientId" to "partner", "callbackUrl" to "partner://signed-in", "scope" to "openid email", "state" to "s-1"))
        val screen = { SignInSheet.screen<Consent3PFragment>(activity) }
        assertTrue(AppStart.idleUntil(5_000) { screen()?.view != null })
        val next = { name: String -> generateSequence { operations.poll(5, TimeUnit.SECONDS) }.firstOrNull { SignedInOrder.operation(it) == name } }
        assertTrue(next("Consent3PPageTempo") != null)
        // The consent module shows in the list's row, in the sheet's window as it opens.
        assertTrue(AppStart.idleUntil(5_000) { screen()!!.view?.findViewById<android.view.View>(R.id.continue_button)?.let { it.isShown && it.height > 0 } == true })
        // Its change, check and continue show their words, drawn apart from their background.
        val words = SignInSheet.words(screen(), R.id.change_button, R.id.check_box, R.id.continue_button)
        assertTrue(words.toString(), words.none { it == null })
        // Its alert waits hidden for a message.
        val alert = { screen()!!.requireView().findViewById<Alert>(R.id.alert)!! }
        assertFalse(alert().isShown)
        // A finger checks the box, and a finger on continue sends the consent: the request and the box go out.
        val box = screen()!!.requireView().findViewById<CheckBox>(R.id.check_box)!!
        SignedInOrder.finger(box)
        assertTrue(box.isChecked)
        SignedInOrder.finger(screen()!!.requireView().findViewById(R.id.continue_button)!!)
        val sent = next("GenerateOauthAuthzCode") ?: throw AssertionError("no consent went out")
        val sso = JSONObject(sent.body.readUtf8()).getJSONObject("variables").getJSONObject("input").getJSONObject("ssoOptions")
        assertEquals(listOf("partner", "partner://signed-in", "openid email", "s-1", true),
            listOf(sso["clientId"], sso["callbackUrl"], sso["scope"], sso["state"], sso["wasConsentCaptured"]))
        if (refused) {
            // The refusal shows its word in the page's alert, drawn, and the page stays.
            assertTrue(AppStart.idleUntil(5_000) { SignInSheet.inWindow(alert().textView) && SignedInApp.wordDrawn(alert().textView) })
            assertEquals(activity.getString(R.string.consent_generic_error), alert().text.toString())
            assertFalse(SignInSheet.closed(activity))
            return
        }
        // The answer ends the page: the sheet closes.
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.closed(activity) })
        assertFalse(operations.any { SignedInOrder.operation(it) == "Consent3PPageTempo" })
    }
}
