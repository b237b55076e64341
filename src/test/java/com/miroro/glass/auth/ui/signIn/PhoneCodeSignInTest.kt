package com.miroro.glass.auth.ui.signIn

import android.view.View
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.mellero.otpverify.OtpVerificationFragment
import com.miroro.glass.auth.ui.views.PasscodeView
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
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Signing in with a phone code from the sign-in sheet: an account that signs in with its phone goes
 * straight to the code screen, a code goes to its phone, and the code typed there signs it in; the
 * sheet closes on success and the identity stays.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneCodeSignInTest {
    @get:Rule
    val local = LocalServer()

    private fun RecordedRequest.input(): JSONObject = JSONObject(body.readUtf8()).getJSONObject("variables").getJSONObject("input")

    @Test
    fun aCodeSentToTheAccountsPhoneSignsItIn() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                return jsonAnswer(when (request.getHeader("X-APOLLO-OPERATION-NAME")) {
                    "GetLoginOptions" -> """{"data":{"getLoginOptions":{"errors":[],"loginOptions":{"loginId":"cy@shop.example","loginIdType":"EMAIL",
                        "emailId":"cy@shop.example","phoneNumber":null,"maskedPhoneNumberDetails":{"loginPhoneLastFour":"4321","countryCode":"1",
                        "isoCountryCode":"US"},"loginPhoneLastFour":"4321","loginMaskedEmailId":null,"loginPreference":"PHONE_OTP",
                        "lastLoginPreference":"PHONE_OTP","canUsePhoneOTP":true,"canUseEmailOTP":false,"canUsePassword":false,
                        "hasRemainingFactors":false,"isPhoneConnected":true,"otherAccountsWithPhone":0,"signInPreference":"OTP",
                        "lastSignInPreference":"OTP","hasPasskeyOnProfile":false}}}}"""
                    "GenerateOTP" -> """{"data":{"generateOTP":{"errors":[],"otpResult":{"receiptId":"R-3","otpOperation":"OTP_PHONE_SIGN_IN","otherAccountsWithPhone":0}}}}"""
                    else -> """{"data":{"signInWithOTP":{"errors":[],"wcpAuthCode":null,"auth":{"loginId":"cy@shop.example",
                        "loginIdType":"EMAIL","emailId":"cy@shop.example","cid":"C-3","authCode":null,"identityToken":"ID-3",
                        "phoneNumber":null,"firstName":"Cy","lastName":"Lee","isAssociate":false},"phoneInfo":null}}}"""
                })
            }
        }
        local.start()
        AppStart.goOnline()
        val activity = SignInSheet.open()
        SignInSheet.enter(activity, "cy@shop.example")
        assertEquals("GetLoginOptions", operations.poll(5, TimeUnit.SECONDS)!!.getHeader("X-APOLLO-OPERATION-NAME"))

        // The code screen opens with a code sent to the account's phone.
        val passcode = { SignInSheet.screen<OtpVerificationFragment>(activity)?.view?.findViewById<PasscodeView>(R.id.passcode_field) }
        AppStart.idleUntil(5_000) { passcode()?.isShown == true && operations.isNotEmpty() }
        val generate = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GenerateOTP", generate.getHeader("X-APOLLO-OPERATION-NAME"))
        val sent = generate.input()
        assertEquals("cy@shop.example", sent.getString("loginId"))
        assertEquals("OTP_PHONE_SIGN_IN", sent.getString("otpOperation"))

        passcode()!!.otpEntries.forEachIndexed { i, cell -> cell.setText("318204"[i].toString()) }
        AppStart.idleUntil(5_000) { operations.isNotEmpty() }
        val signIn = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("SignInWithOTP", signIn.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("318204", signIn.input().getString("otpCode"))
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.closed(activity) })
        assertEquals("C-3", SignInSheet.reportedCid())
        // Nothing signs the new identity out afterwards.
        AppStart.idleUntil(1_000) { false }
        assertFalse(operations.any { it.getHeader("X-APOLLO-OPERATION-NAME") == "Logout" })
        assertEquals("C-3", SignInSheet.reportedCid())
    }
}
