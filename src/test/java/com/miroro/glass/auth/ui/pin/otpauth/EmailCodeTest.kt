package com.miroro.glass.auth.ui.pin.otpauth

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.auth.otp2.OtpAuthFactory
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import auth.mapper.CredentialType
import app.login.SignedInSeller
import auth.otp.nav.ZalneNixActivityArgs
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.AuthPreference
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.LoginOptionsResultV2
import com.miroro.glass.auth.ui.mellero.MelleRoActivity
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData
import com.miroro.glass.auth.ui.mellero.data.OtpAuthLaunchState
import com.miroro.glass.auth.ui.views.PasscodeView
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
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The email code: a code goes to the address that the screen shows (the signed-in seller's), and
 * the code typed on the next screen is checked for that address; an accepted code closes the flow.
 * Signing in with a code: the code screen sends one to the account's email and signs in with the
 * code typed next.
 */
@RunWith(RobolectricTestRunner::class)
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

        activity.findViewById<View>(R.id.button)!!.performClick()
        val generate = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GenerateOTP", generate.getHeader("X-APOLLO-OPERATION-NAME"))
        val sent = generate.input()
        assertEquals("ann@shop.example", sent.getString("loginId"))
        assertEquals("OTP_EMAIL_VERIFY", sent.getString("otpOperation"))

        AppStart.idleUntil(3_000) { activity.findViewById<View>(R.id.passcode_view)?.isShown == true }
        activity.findViewById<PasscodeView>(R.id.passcode_view)!!.otpEntries.forEachIndexed { i, cell -> cell.setText("734019"[i].toString()) }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        activity.findViewById<View>(R.id.progress_button)!!.performClick()
        val check = operations.poll(5, TimeUnit.SECONDS)!!
        val checked = check.input()
        assertEquals("ann@shop.example", checked.getString("loginId"))
        assertEquals("734019", checked.getString("otpCode"))
        assertTrue(AppStart.idleUntil(3_000) { activity.isFinishing })
    }

    @Test
    fun aCodeSentToTheAccountsEmailSignsItIn() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                return jsonAnswer(when (request.getHeader("X-APOLLO-OPERATION-NAME")) {
                    "GenerateOTP" -> """{"data":{"generateOTP":{"errors":[],"otpResult":{"receiptId":"R-2","otpOperation":"OTP_EMAIL_SIGN_IN","otherAccountsWithPhone":0}}}}"""
                    else -> """{"data":{"signInWithOTP":{"errors":[],"wcpAuthCode":null,"auth":{"loginId":"ann@shop.example",
                        "loginIdType":"EMAIL","emailId":"ann@shop.example","cid":"C-9","authCode":null,"identityToken":"ID-9",
                        "phoneNumber":null,"firstName":"Ann","lastName":"Lee","isAssociate":false},"phoneInfo":null}}}"""
                })
            }
        }
        local.start()
        AppStart.goOnline()
        val options = LoginOptionsResultV2(IdentityLoginIdentifier.EmailAddress("ann@shop.example"),
            loginPreference = CredentialType.CHOICE, canUseEmailOTP = true)
        val context = OtpAuthFactory.buildOtpAuthContext("", options, OtpAuthAnalyticsData(), OtpAuthAnalyticsData(),
            OtpAuthLaunchState.FullScreenActivity(true, false), AuthPreference.EMAIL_OTP)
        val intent = Intent(RuntimeEnvironment.getApplication(), MelleRoActivity::class.java)
            .putExtras(bundleOf("otpAuthContext" to context))
        val activity = Robolectric.buildActivity(MelleRoActivity::class.java, intent).setup().get()
        AppStart.idleUntil(5_000) { activity.findViewById<View>(R.id.otp_generate_submit)?.isShown == true }

        activity.findViewById<View>(R.id.otp_generate_submit)!!.performClick()
        val generate = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GenerateOTP", generate.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("OTP_EMAIL_SIGN_IN", generate.input().getString("otpOperation"))

        // The code screen submits the code once every cell holds a digit.
        AppStart.idleUntil(3_000) { activity.findViewById<View>(R.id.passcode_field)?.isShown == true }
        activity.findViewById<PasscodeView>(R.id.passcode_field)!!.otpEntries.forEachIndexed { i, cell -> cell.setText("520417"[i].toString()) }
        AppStart.idleUntil(5_000) { operations.isNotEmpty() }
        val signIn = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("SignInWithOTP", signIn.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("520417", signIn.input().getString("otpCode"))
        assertTrue(AppStart.idleUntil(3_000) { activity.isFinishing })
        assertEquals("C-9", ApiRegistry.requireApi(AuthComponent::class.java).getAccountId())
    }
}
