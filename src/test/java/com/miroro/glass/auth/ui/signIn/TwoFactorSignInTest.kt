package com.miroro.glass.auth.ui.signIn

import android.view.View
import app.di.service.ServiceLocatorKt.provide
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.SignInCredentials
import com.miroro.glass.auth.domain.VerificationType
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import living.design.widget.Alert
import living.design.widget.textfield.TextField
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
import com.miroro.glass.auth.ui.signIn.SignInSheet.shows

/**
 * Two-step sign-in: a password that the identity service answers with the further factor it asks
 * for (SignInV2's multi-factor info, no identity) opens the code screen for the masked phone, and
 * the code typed there signs the identity in.
 */
@RunWith(RobolectricTestRunner::class)
class TwoFactorSignInTest {
    @get:Rule
    val local = LocalServer()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPasswordAnsweredWithAPhoneFactorOpensTheCodeScreen() = twoFactor()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun onAPhoneAPasswordAnsweredWithAPhoneFactorOpensTheCodeScreen() = twoFactor()

    private fun twoFactor() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                if (request.getHeader("X-APOLLO-OPERATION-NAME") == "SignInWithOTP") return jsonAnswer("""{"data":{"signInWithOTP":{"errors":[],
                    "wcpAuthCode":null,"auth":{"loginId":"ann@shop.example","loginIdType":"EMAIL","emailId":"ann@shop.example","cid":"C-5",
                    "authCode":null,"identityToken":"ID-5","phoneNumber":null,"firstName":"Ann","lastName":"Lee","isAssociate":false},"phoneInfo":null}}}""")
                return jsonAnswer("""{"data":{"signInV2":{"errors":[],"wcpAuthCode":null,"auth":null,"loginOptions":null,
                    "multiFactorInfo":{"nextFactor":"PHONE_OTP","phoneLastFour":"4821","maskedPhoneNumberDetails":{"loginPhoneLastFour":"4821",
                    "countryCode":"1","isoCountryCode":"US"},"receiptId":"R-3","hasRemainingFactors":false,"loginMaskedEmailId":"a**@shop.example"},
                    "phoneInfo":null}}}""")
            }
        }
        local.start()
        AppStart.goOnline()
        // The sheet opened for an account that signs in with its password shows the enter-password screen.
        val activity = SignInSheet.open(AuthBottomSheetDialogArgs(signInCredentials = SignInCredentials("ann@shop.example"),
            errorType = Alert.AlertType.ALERT_INFO, doAutoLogin = false))
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.screen<EnterPasswordFragment>(activity).shows() })

        val password = { SignInSheet.screen<EnterPasswordFragment>(activity)!!.requireView() }
        SignedInOrder.type(SignInSheet.reach(password().findViewById<TextField>(R.id.password_field)!!.editText), "Secret-123")
        SignedInOrder.finger(SignInSheet.reach(password().findViewById(R.id.continue_button)!!))
        val signIn = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("SignInV2", signIn.getHeader("X-APOLLO-OPERATION-NAME"))
        val input = JSONObject(signIn.body.readUtf8()).getJSONObject("variables").getJSONObject("input")
        assertEquals("ann@shop.example", input.getString("loginId"))
        assertEquals("Secret-123", input.getString("password"))

        // The code screen opens for the second factor, for the phone that the answer masks.
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.screen<EnterOtpCodeFragment>(activity).shows() })
        var code = SignInSheet.screen<EnterOtpCodeFragment>(activity)!!
        assertEquals(VerificationType.TwoFA, code.viewModel.verificationType)
        assertEquals("ann@shop.example", code.viewModel.email)
        assertEquals("4821", code.viewModel.phoneLastFour)
        // Its message names the phone, and its buttons say what they do, each drawn where the page scrolls to it; the alert
        // waits hidden for a message. Every shown control has its word and a handler, and what the screen hides ("Sign in
        // another way", which nothing binds; contact support; the passkey; the unread code field) stays hidden.
        assertEquals(listOf("Enter the code we sent to the phone ending in 4821 to sign in", "Submit", "Go back", "Resend code"),
            listOf(R.id.messageText, R.id.submit_button, R.id.send_code_button, R.id.resend_button).map { SignInSheet.reach(code.requireView().findViewById<View>(it)!!); SignInSheet.words(code, it).single() })
        assertEquals(listOf<View>(), SignedInOrder.wordless(code.requireView()) + SignInSheet.unbound(code.requireView()))
        assertFalse(code.binding.alert.isShown || code.binding.contactButton.isShown || code.binding.passkeySignInView.isShown || code.binding.codeField.isShown)
        assertEquals(listOf(null), SignInSheet.words(code, R.id.alternate_login_text))

        // "Go back", by finger, goes back to the password, whose Continue asks for the code again.
        SignedInOrder.finger(SignInSheet.reach(code.binding.sendCodeButton))
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.screen<EnterPasswordFragment>(activity).shows() && SignInSheet.screen<EnterOtpCodeFragment>(activity) == null })
        SignInSheet.retype(password().findViewById<TextField>(R.id.password_field)!!.editText.also { SignInSheet.reach(it) }, "Secret-123")
        SignedInOrder.finger(SignInSheet.reach(password().findViewById(R.id.continue_button)!!))
        assertEquals("SignInV2", operations.poll(5, TimeUnit.SECONDS)?.getHeader("X-APOLLO-OPERATION-NAME"))
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.screen<EnterOtpCodeFragment>(activity).shows() })
        code = SignInSheet.screen<EnterOtpCodeFragment>(activity)!!

        // The code typed there signs in with it (the second factor's operation); the identity is signed in and the sheet closes.
        code.binding.passcodeView.otpEntries.forEachIndexed { i, cell -> SignedInOrder.type(SignInSheet.reach(cell), "604213"[i].toString()) }
        SignedInOrder.finger(SignInSheet.reach(code.binding.submitButton))
        val otp = generateSequence { operations.poll(5, TimeUnit.SECONDS) }.first { it.getHeader("X-APOLLO-OPERATION-NAME") == "SignInWithOTP" }
        val otpInput = JSONObject(otp.body.readUtf8()).getJSONObject("variables").getJSONObject("input")
        assertEquals("604213", otpInput.getString("otpCode"))
        assertEquals("ann@shop.example", otpInput.getString("loginId"))
        assertEquals("OTP_PHONE_SIGN_IN_MFA", otpInput.getString("otpOperation"))
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.closed(activity) })
        assertEquals("C-5", SignInSheet.reportedCid())
        assertTrue(provide().isLoggedIn())
    }
}
