package com.miroro.glass.auth.ui.pin.otpauth

import android.content.Intent
import android.view.View
import app.login.SignedInSeller
import auth.otp.nav.ZalneNixActivityArgs
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.views.PasscodeView
import com.miroro.glass.auth.ui.mellero.otpgenerate.OtpGenerateFragmentV2
import com.miroro.glass.auth.ui.mellero.otpverify.OtpVerificationFragment
import com.miroro.glass.auth.ui.signIn.SignInSheet
import glass.platform.auth.api.ZalneNixContext
import home.RequestEmailOtpLaunchType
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The email code: a code goes to the address that the screen shows (the signed-in seller's), and
 * the code typed on the next screen is checked for that address; an accepted code closes the flow.
 * Signing in with a code from the sign-in sheet, over a signed-in seller: the sign-in options send a
 * code to the account's email and the code typed next signs it in; the sheet closes on success.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EmailCodeTest {
    @get:Rule
    val local = LocalServer()

    private fun RecordedRequest.input(): JSONObject = JSONObject(body.readUtf8()).getJSONObject("variables").getJSONObject("input")

    @Test
    fun aCodeIsSentToTheShownAddressAndChecked() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        val validated = SignedInSeller.validated()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path!!.contains("/auth/token")) return validated
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                return jsonAnswer(when (request.getHeader("X-APOLLO-OPERATION-NAME")) {
                    "GenerateOTP" -> """{"data":{"generateOTP":{"errors":[],"otpResult":{"receiptId":"R-1","otpOperation":"OTP_EMAIL_VERIFY","otherAccountsWithPhone":0}}}}"""
                    else -> """{"data":{"validateOTP":{"errors":[],"otpResult":{"allowSkipResetPassword":false,"otpOperation":"OTP_EMAIL_VERIFY","multiFactorInfo":null}}}}"""
                })
            }
        }
        local.start()
        SignedInSeller.signIn(local.server)
        val context = ZalneNixContext("", "ref-5", null, null, RequestEmailOtpLaunchType.Activity)
        val intent = Intent(RuntimeEnvironment.getApplication(), ZalneNixActivity::class.java)
            .putExtras(ZalneNixActivityArgs(context).toBundle())
        val activity = Robolectric.buildActivity(ZalneNixActivity::class.java, intent).setup().get()
        AppStart.idleUntil(5_000) { activity.findViewById<android.widget.TextView>(R.id.email_text)?.text?.toString() == "ann@shop.example" }

        // The send screen's button reads what it does, and the screen shows no wordless button.
        val send = SignInSheet.screen<GenerateZalneNixFragment>(activity)
        assertEquals(listOf("Send code"), SignInSheet.words(send, R.id.button))
        assertEquals(emptyList<View>(), SignedInOrder.wordless(send!!.requireView()))
        SignedInOrder.finger(activity.findViewById<View>(R.id.button)!!)
        val generate = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GenerateOTP", generate.getHeader("X-APOLLO-OPERATION-NAME"))
        val sent = generate.input()
        assertEquals("ann@shop.example", sent.getString("loginId"))
        assertEquals("OTP_EMAIL_VERIFY", sent.getString("otpOperation"))

        AppStart.idleUntil(3_000) { activity.findViewById<View>(R.id.passcode_view)?.isShown == true }
        // The code screen draws its Submit and Resend code; every button that it shows has a word and a listener.
        val screen = SignInSheet.screen<ValidateZalneNixFragment>(activity)!!
        val code = screen.requireView()
        assertEquals(listOf("Submit", "Resend code"), SignInSheet.words(screen, R.id.progress_button, R.id.primary_button))
        assertEquals(emptyList<View>(), SignedInOrder.wordless(code))
        assertEquals(emptyList<View>(), SignInSheet.unbound(code))
        // Resend code asks again for a code to the shown address.
        SignedInOrder.finger(code.findViewById(R.id.primary_button)!!)
        val again = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GenerateOTP", again.getHeader("X-APOLLO-OPERATION-NAME"))
        val resent = again.input()
        assertEquals("ann@shop.example", resent.getString("loginId"))
        assertEquals("OTP_EMAIL_VERIFY", resent.getString("otpOperation"))

        // The code in the cells is checked on Submit.
        code.findViewById<PasscodeView>(R.id.passcode_view)!!.otpEntries.forEachIndexed { i, cell -> SignedInOrder.type(cell, "734019"[i].toString()) }
        SignedInOrder.finger(code.findViewById(R.id.progress_button)!!)
        val check = operations.poll(5, TimeUnit.SECONDS)!!
        val checked = check.input()
        assertEquals("ann@shop.example", checked.getString("loginId"))
        assertEquals("734019", checked.getString("otpCode"))
        assertTrue(AppStart.idleUntil(3_000) { activity.isFinishing })
    }

    @Test
    fun overASignedInSellerACodeSentToTheAccountsEmailSignsItInFromTheSheet() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        val names = CopyOnWriteArrayList<String?>()
        val validated = SignedInSeller.validated()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path!!.contains("/auth/token")) return validated
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                names += request.getHeader("X-APOLLO-OPERATION-NAME")
                return jsonAnswer(when (request.getHeader("X-APOLLO-OPERATION-NAME")) {
                    "GetLoginOptions" -> """{"data":{"getLoginOptions":{"errors":[],"loginOptions":{"loginId":"bo@shop.example","loginIdType":"EMAIL",
                        "emailId":"bo@shop.example","phoneNumber":null,"maskedPhoneNumberDetails":null,"loginPhoneLastFour":null,
                        "loginMaskedEmailId":null,"loginPreference":"CHOICE","lastLoginPreference":"EMAIL_OTP","canUsePhoneOTP":false,
                        "canUseEmailOTP":true,"canUsePassword":true,"hasRemainingFactors":false,"isPhoneConnected":false,
                        "otherAccountsWithPhone":0,"signInPreference":"CHOICE","lastSignInPreference":"EMAIL_OTP","hasPasskeyOnProfile":false}}}}"""
                    "GenerateOTP" -> """{"data":{"generateOTP":{"errors":[],"otpResult":{"receiptId":"R-2","otpOperation":"OTP_EMAIL_SIGN_IN","otherAccountsWithPhone":0}}}}"""
                    else -> """{"data":{"signInWithOTP":{"errors":[],"wcpAuthCode":null,"auth":{"loginId":"bo@shop.example",
                        "loginIdType":"EMAIL","emailId":"bo@shop.example","cid":"C-9","authCode":null,"identityToken":"ID-9",
                        "phoneNumber":null,"firstName":"Bo","lastName":"Lee","isAssociate":false},"phoneInfo":null}}}"""
                })
            }
        }
        local.start()
        SignedInSeller.signIn(local.server)
        val activity = SignInSheet.open()
        SignInSheet.enter(activity, "bo@shop.example")
        assertEquals("GetLoginOptions", operations.poll(5, TimeUnit.SECONDS)!!.getHeader("X-APOLLO-OPERATION-NAME"))

        // The sign-in options offer the account's email code: sending it asks for a code for this account.
        val submit = { SignInSheet.screen<OtpGenerateFragmentV2>(activity)?.view?.findViewById<View>(R.id.otp_generate_submit) }
        AppStart.idleUntil(5_000) { submit()?.isShown == true }
        submit()!!.performClick()
        val generate = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GenerateOTP", generate.getHeader("X-APOLLO-OPERATION-NAME"))
        val sent = generate.input()
        assertEquals("bo@shop.example", sent.getString("loginId"))
        assertEquals("OTP_EMAIL_SIGN_IN", sent.getString("otpOperation"))

        // The code screen submits the code once every cell holds a digit.
        val passcode = { SignInSheet.screen<OtpVerificationFragment>(activity)?.view?.findViewById<PasscodeView>(R.id.passcode_field) }
        AppStart.idleUntil(3_000) { passcode()?.isShown == true }
        passcode()!!.otpEntries.forEachIndexed { i, cell -> cell.setText("520417"[i].toString()) }
        AppStart.idleUntil(5_000) { operations.isNotEmpty() }
        val signIn = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("SignInWithOTP", signIn.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("520417", signIn.input().getString("otpCode"))

        // The flow reports the new identity, the sheet closes, and nothing signs it out.
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.closed(activity) })
        SignInSheet.assertSignedInOnce(names, "C-9")
    }
}
