package com.miroro.glass.auth.ui.signIn

import android.os.Looper
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import androidx.fragment.app.FragmentActivity
import app.analytics.info.AnalyticsInformation
import app.auth.loginuser.LoginUserViewModel
import app.auth.loginuser.ResetStateLambda
import app.auth.otp2.CredentialRetrievalCoroutine
import app.auth.otp2.SignInComponent
import app.auth3.Outcome
import app.result.ApiResult
import app.result.ErrorResult
import app.signin.model.SignInContentData
import auth.mapper.UserIdentity
import auth.mapper.UserSsbToken
import auth.otpauth.OtpAuthSuccessResponse
import com.miroro.analytics.schema.PageEnum
import com.miroro.android.seller.AppStart
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData
import glass.platform.tempo.api.content.layout.support.TempoLayoutSlot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.LinkedBlockingQueue

/**
 * The second sign-in screen (LoginFragmentV2), which no flow opens yet: its content load, and the
 * answers of its sign-in component to a saved password, a passkey sign-in and a step-up's success.
 * The component runs on the sheet's sign-in screen, whose form (LoginIdFormBinding) it shares.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginFragmentV2Test {
    @get:Rule
    val local = LocalServer()

    private val operations = LinkedBlockingQueue<RecordedRequest>()

    private val link = """{"title":"Continue","linkText":"Continue","clickThrough":{"type":"url","value":"https://shop.example","rawValue":null}}"""
    private val page = """{"data":{"contentLayout":{"host":null,"layouts":[{"id":"signIn","layout":null}],"modules":[{
        "matchedTrigger":{"pageType":"MobileSignInPage","zone":"content"},"moduleId":"M-2","name":"SignIn","type":"MobileSignIn",
        "configs":{"__typename":"TempoWM_GLASSMobileSignInConfigs","signInPageImage":{"alt":"logo","src":"logo.png","height":"24","width":"24"},
        "signInHeadingText":"Sign in or create your account","signInBodyText":"","loginIdInputFieldGroup":{"inputFieldLabel":"Email or phone"},
        "consentCheckboxGroup":null,"primaryCtaGroup":{"primaryCta":$link},"legalTermsText":{},"successToastText":null}}]}}}"""

    @Before
    fun serve() {
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                return if (request.getHeader("X-APOLLO-OPERATION-NAME") == "SignInPageTempo") jsonAnswer(page)
                else jsonAnswer("""{"data":{"getLoginOptions":{"errors":[],"loginOptions":null}}}""")
            }
        }
        local.start()
        AppStart.goOnline()
    }

    /** The sheet's sign-in screen, with a sign-in component on its form built as LoginFragmentV2.initPage builds one. */
    private fun component(): Pair<FragmentActivity, SignInComponent> {
        val activity = SignInSheet.open()
        val screen = SignInSheet.screen<LoginFragment>(activity)!!
        return activity to SignInComponent("LoginFragmentV2", screen, screen.performanceTracker, screen,
            screen.loginViewModel, screen.passkeyViewModel, screen.binding, screen.authNavigator)
    }

    private val identity = UserIdentity(UserSsbToken("ID-5"))

    @Test
    fun theScreensContentLoadsTheSignInPage() {
        // The content load (resetState) of a new screen: the sign-in page's module becomes its layout.
        val viewModel = LoginUserViewModel()
        runBlocking(Dispatchers.IO) { ResetStateLambda(viewModel, AnalyticsInformation(PageEnum.signInOrCreateAccount, analyticsAttributes = emptyList()))() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("SignInPageTempo", operations.poll()!!.getHeader("X-APOLLO-OPERATION-NAME"))
        val layout = (viewModel.tempoLayout.value as ErrorResult).result.data!!
        assertEquals("signIn", layout.id)
        assertTrue((layout.definition.content.single() as TempoLayoutSlot).modules.single() is SignInContentData)
    }

    @Test
    fun aSavedPasswordIsLookedUpForSignIn() {
        val (_, component) = component()
        // The credential manager's answer when the user picks the password saved for the app.
        runBlocking {
            CredentialRetrievalCoroutine.StoredCredentialRequest(GetCredentialResponse(PasswordCredential("ann@shop.example", "Secret-123")), component).invoke()
        }
        assertTrue(AppStart.idleUntil(5_000) { operations.isNotEmpty() })
        val request = operations.poll()!!
        assertEquals("GetLoginOptions", request.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("ann@shop.example", JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("input").getString("loginId"))
        assertEquals("Secret-123", component.password)
    }

    @Test
    fun aPasskeySignInsSuccessClosesTheSheet() {
        val (activity, component) = component()
        component.onPasskeySignIn(ErrorResult(ApiResult.Success(identity)))
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.closed(activity) })
    }

    @Test
    fun aStepUpsSuccessClosesTheSheet() {
        val (activity, component) = component()
        val success = OtpAuthSuccessResponse(IdentityLoginIdentifier.EmailAddress("ann@shop.example"), identity, null, "Secret-123", OtpAuthAnalyticsData())
        component.onMelleRoStateChanged(Outcome.Success(success))
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.closed(activity) })
    }
}
