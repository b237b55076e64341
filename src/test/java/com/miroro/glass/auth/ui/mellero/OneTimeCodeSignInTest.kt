package com.miroro.glass.auth.ui.mellero

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.auth.otp2.OtpAuthFactory
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import auth.mapper.CredentialType
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.AuthPreference
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.LoginOptionsResultV2
import com.miroro.glass.auth.domain.MaskedPhoneNumber
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData
import com.miroro.glass.auth.ui.mellero.data.OtpAuthLaunchState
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Signing in with a one-time code: for an account whose login options prefer a phone code, the
 * code screen opens from its activity's intent; the typed code signs the account in.
 */
@RunWith(RobolectricTestRunner::class)
class OneTimeCodeSignInTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theTypedCodeSignsTheAccountIn() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                return jsonAnswer("""{"data":{"signInWithOTP":{"errors":[],"wcpAuthCode":null,"auth":{"loginId":"ann@shop.example",
                    "loginIdType":"EMAIL","emailId":"ann@shop.example","cid":"C-7","authCode":null,"identityToken":"ID-7",
                    "phoneNumber":null,"firstName":"Ann","lastName":"Lee","isAssociate":false},"phoneInfo":null}}}""")
            }
        }
        local.start()
        val options = LoginOptionsResultV2(IdentityLoginIdentifier.EmailAddress("ann@shop.example"), MaskedPhoneNumber("1234", "1"),
            loginPreference = CredentialType.PHONE_OTP, canUsePhoneOTP = true)
        val context = OtpAuthFactory.buildOtpAuthContext("", options, OtpAuthAnalyticsData(), OtpAuthAnalyticsData(),
            OtpAuthLaunchState.FullScreenActivity(true, false), AuthPreference.NONE)
        val intent = Intent(RuntimeEnvironment.getApplication(), MelleRoActivity::class.java).putExtras(bundleOf("otpAuthContext" to context))
        val activity = Robolectric.buildActivity(MelleRoActivity::class.java, intent).setup().get()
        AppStart.idleUntil(3_000) { activity.findViewById<PasscodeView>(R.id.passcode_field) != null }

        activity.findViewById<PasscodeView>(R.id.passcode_field)!!.otpEntries.forEachIndexed { i, cell -> cell.setText("482913"[i].toString()) }
        activity.findViewById<View>(R.id.submit_passcode_cta)!!.performClick()

        val request = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("SignInWithOTP", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val input = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("input")
        assertEquals("ann@shop.example", input.getString("loginId"))
        assertEquals("482913", input.getString("otpCode"))
        assertEquals("SIGN_IN_PHONE", input.getString("otpOperation"))
        assertTrue(AppStart.idleUntil(3_000) { activity.isFinishing })
        assertEquals("C-7", ApiRegistry.requireApi(AuthComponent::class.java).accountId)
    }
}
