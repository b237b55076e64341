package com.miroro.glass.auth.ui.signIn

import android.view.View
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PasswordCredential
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import app.sources.SellerDataSource
import auth.mapper.AuthMethod
import auth.mapper.CredentialType
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import app.di.service.ServiceLocatorKt.provide
import com.miroro.glass.auth.domain.AuthPreference
import com.miroro.glass.auth.domain.LoginOptionsResult
import com.miroro.glass.auth.domain.SignInCredentials
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import com.miroro.glass.auth.ui.signIn.SignInSheet.shows
import living.design.widget.Alert
import com.miroro.glass.auth.ui.mellero.otpgenerate.OtpGenerateFragmentV2
import living.design.widget.textfield.TextField
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Signing in: the auth sheet opens on the sign-in screen, and the account that the user types is
 * looked up with the identity service, whose login options decide how it signs in; a password
 * account goes on to the sign-in options, whose main action signs in with the password typed there:
 * the flow reports the identity, the sheet closes, and the identity stays signed in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PasswordSignInTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theTypedAccountSignsInWithItsPassword() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        val sent = CopyOnWriteArrayList<String?>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                sent += request.getHeader("X-APOLLO-OPERATION-NAME")
                if (request.getHeader("X-APOLLO-OPERATION-NAME") == "SignInV2") return jsonAnswer("""{"data":{"signInV2":{"errors":[],
                    "wcpAuthCode":null,"auth":{"loginId":"ann@shop.example","loginIdType":"EMAIL","emailId":"ann@shop.example",
                    "cid":"C-5","authCode":null,"identityToken":"ID-5","phoneNumber":null,"firstName":"Ann","lastName":"Lee",
                    "isAssociate":false},"loginOptions":null,"multiFactorInfo":null,"phoneInfo":null}}}""")
                return jsonAnswer("""{"data":{"getLoginOptions":{"errors":[],"loginOptions":{"loginId":"ann@shop.example","loginIdType":"EMAIL",
                    "emailId":"ann@shop.example","phoneNumber":null,"maskedPhoneNumberDetails":null,"loginPhoneLastFour":null,
                    "loginMaskedEmailId":null,"loginPreference":"PASSWORD","lastLoginPreference":null,"canUsePhoneOTP":false,
                    "canUseEmailOTP":false,"canUsePassword":true,"hasRemainingFactors":false,"isPhoneConnected":false,
                    "otherAccountsWithPhone":0,"signInPreference":"PASSWORD","lastSignInPreference":"PASSWORD","hasPasskeyOnProfile":false}}}}""")
            }
        }
        local.start()
        AppStart.goOnline()
        val activity = SignInSheet.open()
        assertTrue(AppStart.shownTexts(activity).contains("Forgot password"))
        SignInSheet.enter(activity, "ann@shop.example")

        val request = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GetLoginOptions", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val input = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("input")
        assertEquals("ann@shop.example", input.getString("loginId"))
        assertEquals("EMAIL", input.getString("loginIdType"))

        // The sign-in options open on the sheet with the password selected, which is typed there.
        val options = { SignInSheet.screen<OtpGenerateFragmentV2>(activity)?.view }
        AppStart.idleUntil(5_000) { options()?.findViewById<View>(R.id.otp_generate_submit)?.isShown == true }
        val password = options()!!.findViewById<TextField>(R.id.otp_password_field)!!
        assertTrue(SignInSheet.inWindow(password) && password.hint?.toString() == "Password")
        // A finger on the field's input focuses it, and the password is typed there.
        assertTrue(SignInSheet.inWindow(password.editText))
        SignedInOrder.type(password.editText, "Secret-123")
        assertTrue(password.editText.isFocused)
        SignedInOrder.finger(options()!!.findViewById<View>(R.id.otp_generate_submit)!!)
        AppStart.idleUntil(5_000) { operations.isNotEmpty() }
        val signIn = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("SignInV2", signIn.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("Secret-123", JSONObject(signIn.body.readUtf8()).getJSONObject("variables").getJSONObject("input").getString("password"))

        // The flow reports the signed-in identity, the sheet closes, and the identity stays.
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.closed(activity) })
        SignInSheet.assertSignedInOnce(sent, "C-5")
        assertEquals("C-5", ApiRegistry.requireApi(AuthComponent::class.java).getAccountId())
    }

    @Test
    fun aPhoneAndPasswordHandedToTheSheetAreLookedUpForSignIn() {
        // The sheet opened with a saved phone (with its country code) and password, left for the sign-in screen to use.
        val operations = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                return jsonAnswer("""{"data":{"getLoginOptions":{"errors":[],"loginOptions":null}}}""")
            }
        }
        local.start()
        AppStart.goOnline()
        val activity = SignInSheet.open(AuthBottomSheetDialogArgs(signInCredentials = SignInCredentials("2015550123", "Secret-123", "1"),
            skipPrefill = true, doAutoLogin = false))

        // The sign-in screen opens and asks the identity service for the phone's login options.
        assertTrue(AppStart.idleUntil(5_000) { operations.isNotEmpty() })
        val request = operations.poll()!!
        assertEquals("GetLoginOptions", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val input = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("input")
        // (The field formats the number as the phone field shows it.)
        assertEquals("2015550123", input.getString("loginId").filter(Char::isDigit))
        assertEquals("PHONE", input.getString("loginIdType"))
        assertTrue(SignInSheet.screen<LoginFragment>(activity).shows())
    }

    @Test
    fun aPasswordSavedOnTheDeviceIsLookedUpForSignIn() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                return jsonAnswer("""{"data":{"getLoginOptions":{"errors":[],"loginOptions":null}}}""")
            }
        }
        local.start()
        AppStart.goOnline()
        val activity = SignInSheet.open()
        val screen = SignInSheet.screen<LoginFragment>(activity)!!

        // The credential manager's answer when the user picks the password saved for the app: the
        // screen fills its account in and looks it up, as the Sign in button does.
        runBlocking { screen.handleStoredCredential(GetCredentialResponse(PasswordCredential("ann@shop.example", "Secret-123"))) }
        assertTrue(AppStart.idleUntil(5_000) { operations.isNotEmpty() })
        val request = operations.poll()!!
        assertEquals("GetLoginOptions", request.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("ann@shop.example", JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("input").getString("loginId"))
        assertEquals("ann@shop.example", screen.textField.editText.text.toString())
    }

    /** Serves SignInV2 with Ann's identity, keeping the requests in [operations]; the app is online. */
    private fun serveSignIn(operations: LinkedBlockingQueue<RecordedRequest>) {
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                return jsonAnswer("""{"data":{"signInV2":{"errors":[],"wcpAuthCode":null,"auth":{"loginId":"ann@shop.example",
                    "loginIdType":"EMAIL","emailId":"ann@shop.example","cid":"C-5","authCode":null,"identityToken":"ID-5","phoneNumber":null,
                    "firstName":"Ann","lastName":"Lee","isAssociate":false},"loginOptions":null,"multiFactorInfo":null,"phoneInfo":null}}}""")
            }
        }
        local.start()
        AppStart.goOnline()
    }

    /** The sheet opened for an account that signs in with its password: the enter-password screen shows. */
    private fun openEnterPassword() = SignInSheet.open(AuthBottomSheetDialogArgs(signInCredentials = SignInCredentials("ann@shop.example"),
        errorType = Alert.AlertType.ALERT_INFO, doAutoLogin = false)).also { activity ->
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.screen<EnterPasswordFragment>(activity).shows() })
    }

    @Test
    fun thePasswordTypedOnTheEnterPasswordScreenSignsIn() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        serveSignIn(operations)
        val activity = openEnterPassword()
        val screen = SignInSheet.screen<EnterPasswordFragment>(activity)!!
        // Its field reads its label; its buttons show their words.
        val password = screen.requireView().findViewById<TextField>(R.id.password_field)!!
        assertTrue(SignInSheet.inWindow(password) && password.hint?.toString() == "Password")
        assertEquals(listOf("Continue", "Forgot password", "Back"),
            SignInSheet.words(screen, R.id.continue_button, R.id.no_response_button, R.id.reply_button))

        // The password typed through the keyboard goes out in SignInV2; the identity is signed in and the sheet closes.
        SignedInOrder.type(password.editText, "Secret-123")
        SignedInOrder.finger(screen.requireView().findViewById(R.id.continue_button)!!)
        val signIn = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("SignInV2", signIn.getHeader("X-APOLLO-OPERATION-NAME"))
        val input = JSONObject(signIn.body.readUtf8()).getJSONObject("variables").getJSONObject("input")
        assertEquals("ann@shop.example", input.getString("loginId"))
        assertEquals("Secret-123", input.getString("password"))
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.closed(activity) })
        assertEquals("C-5", SignInSheet.reportedCid())
        assertTrue(provide().isLoggedIn())
    }

    @Test
    fun theEnterPasswordScreensBackButtonGoesBackToSignIn() {
        serveSignIn(LinkedBlockingQueue())
        val activity = openEnterPassword()
        SignedInOrder.finger(SignInSheet.screen<EnterPasswordFragment>(activity)!!.requireView().findViewById(R.id.reply_button)!!)
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.screen<LoginFragment>(activity).shows() && SignInSheet.screen<EnterPasswordFragment>(activity) == null })
    }

    @Test
    fun thePasswordChosenOnTheSignInOptionsIsKeptForTheNextSignIn() {
        local.start()
        // The sheet opened on the sign-in options for an account that can also take a phone code.
        val options = LoginOptionsResult("4821", AuthPreference.PASSWORD, AuthMethod.PASSWORD, AuthPreference.PASSWORD, CredentialType.PASSWORD,
            canUsePhoneOTP = true, canUseEmailOTP = true, hasMoreAuthenticationFactor = false, otherAccountsWithPhone = 0, hasPasskeyOnProfile = false)
        val activity = SignInSheet.open(AuthBottomSheetDialogArgs(signInCredentials = SignInCredentials("ann@shop.example"), loginOptions = options,
            errorType = Alert.AlertType.ALERT_SUCCESS, doAutoLogin = false))
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.screen<EnterOtpPasswordFragment>(activity).shows() })
        val screen = SignInSheet.screen<EnterOtpPasswordFragment>(activity)!!.requireView()

        // The password option, by finger, shows the password field and is kept as the preferred option, which the next sign-in reads.
        SignedInOrder.finger(SignInSheet.reach(screen.findViewById(R.id.password_radio)!!))
        assertTrue(AppStart.idleUntil(3_000) { screen.findViewById<View>(R.id.password_field)!!.isShown })
        val kept = { ApiRegistry.requireApi(SellerDataSource::class.java).getAccountId() }
        AppStart.idleUntil(3_000) { kept() == AuthPreference.PASSWORD }
        assertEquals(AuthPreference.PASSWORD, kept())
    }
}
