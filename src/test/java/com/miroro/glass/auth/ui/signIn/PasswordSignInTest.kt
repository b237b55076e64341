package com.miroro.glass.auth.ui.signIn

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import app.ui2.BottomSheetNavigator
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import com.miroro.glass.auth.ui.mellero.otpgenerate.OtpGenerateFragmentV2
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import living.design.widget.textfield.TextField
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Signing in: the auth sheet opens on the sign-in screen, and the account that the user types is
 * looked up with the identity service, whose login options decide how it signs in; a password
 * account goes on to the sign-in options, whose main action signs in with the typed password.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordSignInTest {
    @get:Rule
    val local = LocalServer()

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    private fun FragmentActivity.signInScreen(): LoginFragment? =
        supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<LoginFragment>().firstOrNull()

    @Test
    fun theTypedAccountSignsInWithItsPassword() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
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
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        BottomSheetNavigator.navigate(host, AuthBottomSheetDialogArgs(doAutoLogin = false))
        AppStart.idleUntil(3_000) { activity.signInScreen()?.view != null }

        val screen = activity.signInScreen()!!
        screen.textField.editText.setText("ann@shop.example")
        screen.requireView().findViewById<TextField>(R.id.phone_field)!!.editText.setText("Secret-123")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        screen.requireView().findViewById<View>(R.id.second_button_2)!!.performClick()

        val request = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GetLoginOptions", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val input = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("input")
        assertEquals("ann@shop.example", input.getString("loginId"))
        assertEquals("EMAIL", input.getString("loginIdType"))

        // The sign-in options open on the sheet with the password selected.
        val options = { activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<OtpGenerateFragmentV2>().firstOrNull() }
        AppStart.idleUntil(5_000) { options()?.view?.findViewById<View>(R.id.otp_generate_submit)?.isShown == true }
        options()!!.requireView().findViewById<View>(R.id.otp_generate_submit)!!.performClick()
        AppStart.idleUntil(5_000) { operations.isNotEmpty() }
        val signIn = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("SignInV2", signIn.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("Secret-123", JSONObject(signIn.body.readUtf8()).getJSONObject("variables").getJSONObject("input").getString("password"))
        assertTrue(AppStart.idleUntil(5_000) { ApiRegistry.requireApi(AuthComponent::class.java).getAccountId() == "C-5" })
    }
}
