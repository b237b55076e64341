package com.miroro.glass.auth.ui.consent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui2.BottomSheetNavigator
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import com.miroro.glass.auth.ui.signIn.SignInSheet
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The third-party consent screen opens on the auth sheet: it loads its page (Consent3PPageTempo) and shows the consent module. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsentScreenTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theConsentPageLoadsAndShows() = consent()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun onAPhoneTheConsentPageLoadsAndShows() = consent()

    private fun consent() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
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
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        BottomSheetNavigator.navigate(host, AuthBottomSheetDialogArgs(doAutoLogin = false, startDestination = R.id.consent3PFragment))
        val screen = { SignInSheet.screen<Consent3PFragment>(activity) }
        assertTrue(AppStart.idleUntil(5_000) { screen()?.view != null })

        assertEquals("Consent3PPageTempo", operations.poll(5, TimeUnit.SECONDS)!!.getHeader("X-APOLLO-OPERATION-NAME"))
        // The consent module shows in the list's row, in the sheet's window as it opens.
        assertTrue(AppStart.idleUntil(5_000) { screen()!!.view?.findViewById<android.view.View>(R.id.continue_button)?.let { it.isShown && it.height > 0 } == true })
        // Its change, check and continue show their words, drawn apart from their background.
        val words = SignInSheet.words(screen(), R.id.change_button, R.id.check_box, R.id.continue_button)
        assertTrue(words.toString(), words.none { it == null })
        // A finger on continue submits the consent: the page is asked for again.
        SignedInOrder.finger(screen()!!.requireView().findViewById(R.id.continue_button)!!)
        assertEquals("Consent3PPageTempo", operations.poll(5, TimeUnit.SECONDS)?.getHeader("X-APOLLO-OPERATION-NAME"))
    }
}
