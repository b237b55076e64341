package com.miroro.glass.auth.ui.signIn

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.mellero.otpgenerate.OtpGenerateFragmentV2
import com.miroro.glass.auth.ui.mellero.otpverify.OtpVerificationFragment
import com.miroro.glass.auth.ui.views.PasscodeView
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Signing in with a phone code from the sign-in sheet: a code goes to the account's phone (straight
 * from the sign-in screen for an account that signs in with its phone, or from the phone option of
 * the sign-in options), and the code typed on the code screen signs it in; the sheet closes on
 * success and the identity stays.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneCodeSignInTest {
    @get:Rule
    val local = LocalServer()

    private val operations = LinkedBlockingQueue<RecordedRequest>()
    private val sent = CopyOnWriteArrayList<String?>()

    private fun RecordedRequest.input(): JSONObject = JSONObject(body.readUtf8()).getJSONObject("variables").getJSONObject("input")

    /** Answers as the identity service does for the account [loginId], which signs in as C-3. */
    private fun serve(loginId: String, loginPreference: String, canUsePassword: Boolean) {
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                sent += request.getHeader("X-APOLLO-OPERATION-NAME")
                return jsonAnswer(when (request.getHeader("X-APOLLO-OPERATION-NAME")) {
                    "GetLoginOptions" -> """{"data":{"getLoginOptions":{"errors":[],"loginOptions":{"loginId":"$loginId","loginIdType":"EMAIL",
                        "emailId":"$loginId","phoneNumber":null,"maskedPhoneNumberDetails":{"loginPhoneLastFour":"4321","countryCode":"1",
                        "isoCountryCode":"US"},"loginPhoneLastFour":"4321","loginMaskedEmailId":null,"loginPreference":"$loginPreference",
                        "lastLoginPreference":"PHONE_OTP","canUsePhoneOTP":true,"canUseEmailOTP":false,"canUsePassword":$canUsePassword,
                        "hasRemainingFactors":false,"isPhoneConnected":true,"otherAccountsWithPhone":0,"signInPreference":"OTP",
                        "lastSignInPreference":"OTP","hasPasskeyOnProfile":false}}}}"""
                    "GenerateOTP" -> """{"data":{"generateOTP":{"errors":[],"otpResult":{"receiptId":"R-3","otpOperation":"OTP_PHONE_SIGN_IN","otherAccountsWithPhone":0}}}}"""
                    else -> """{"data":{"signInWithOTP":{"errors":[],"wcpAuthCode":null,"auth":{"loginId":"$loginId",
                        "loginIdType":"EMAIL","emailId":"$loginId","cid":"C-3","authCode":null,"identityToken":"ID-3",
                        "phoneNumber":null,"firstName":"Cy","lastName":"Lee","isAssociate":false},"phoneInfo":null}}}"""
                })
            }
        }
        local.start()
        AppStart.goOnline()
    }

    /** The code screen's cells once it shows. */
    private fun passcode(activity: androidx.fragment.app.FragmentActivity): PasscodeView? =
        SignInSheet.screen<OtpVerificationFragment>(activity)?.view?.findViewById<PasscodeView>(R.id.passcode_field)?.takeIf { it.isShown && it.height > 0 }

    /** A code for [loginId]'s phone was asked for. */
    private fun assertCodeSentToThePhone(loginId: String) {
        val generate = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GenerateOTP", generate.getHeader("X-APOLLO-OPERATION-NAME"))
        val input = generate.input()
        assertEquals(loginId, input.getString("loginId"))
        assertEquals("OTP_PHONE_SIGN_IN", input.getString("otpOperation"))
    }

    /** Types the code on the code screen: it signs the account in, the sheet closes and the identity stays. */
    private fun assertTheTypedCodeSignsIn(activity: androidx.fragment.app.FragmentActivity) {
        passcode(activity)!!.otpEntries.forEachIndexed { i, cell -> cell.setText("318204"[i].toString()) }
        AppStart.idleUntil(5_000) { operations.isNotEmpty() }
        val signIn = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("SignInWithOTP", signIn.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("318204", signIn.input().getString("otpCode"))
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.closed(activity) })
        // Nothing asks for a second code, checks or signs the new identity out afterwards.
        SignInSheet.assertSignedInOnce(sent, "C-3")
        assertEquals(1, sent.count { it == "GenerateOTP" })
    }

    @Test
    fun aCodeSentToTheAccountsPhoneSignsItIn() {
        serve("cy@shop.example", "PHONE_OTP", canUsePassword = false)
        val activity = SignInSheet.open()
        SignInSheet.enter(activity, "cy@shop.example")
        assertEquals("GetLoginOptions", operations.poll(5, TimeUnit.SECONDS)!!.getHeader("X-APOLLO-OPERATION-NAME"))

        // The code screen opens with a code sent to the account's phone.
        AppStart.idleUntil(5_000) { passcode(activity) != null && operations.isNotEmpty() }
        assertCodeSentToThePhone("cy@shop.example")
        assertTheTypedCodeSignsIn(activity)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun thePhoneOptionOfTheSignInOptionsKeepsItsCodeScreenOpen() {
        serve("di@shop.example", "CHOICE", canUsePassword = true)
        val activity = SignInSheet.open()
        SignInSheet.enter(activity, "di@shop.example")
        assertEquals("GetLoginOptions", operations.poll(5, TimeUnit.SECONDS)!!.getHeader("X-APOLLO-OPERATION-NAME"))

        // The sign-in options offer the phone that the account used last; its main action sends the code.
        val options = { SignInSheet.screen<OtpGenerateFragmentV2>(activity)?.view }
        AppStart.idleUntil(5_000) { options()?.findViewById<View>(R.id.otp_generate_submit)?.isShown == true }
        assertTrue(AppStart.shownTexts(activity).toString(), AppStart.shownTexts(activity).any { it.contains("4321") })
        options()!!.findViewById<View>(R.id.otp_generate_submit)!!.performClick()
        assertCodeSentToThePhone("di@shop.example")

        // The code screen opens for that phone and stays open.
        assertTrue(AppStart.idleUntil(5_000) { passcode(activity) != null })
        AppStart.idleUntil(1_000) { false }
        assertTrue(passcode(activity) != null && !SignInSheet.closed(activity))
        // The number and the submit button, with its words, lie inside the window.
        fun texts(view: View): List<TextView> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull(view as? TextView)
        val code = SignInSheet.screen<OtpVerificationFragment>(activity)
        assertTrue(texts(code!!.requireView()).filter { it.text.contains("4321") }.any(SignInSheet::inWindow))
        assertTrue(SignInSheet.words(code, R.id.submit_passcode_cta).none { it == null })
        assertTheTypedCodeSignsIn(activity)
    }
}
