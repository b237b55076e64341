package com.miroro.glass.auth.ui.signIn

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui2.BottomSheetNavigator
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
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
 * looked up with the identity service, whose login options decide how it signs in.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordSignInTest {
    @get:Rule
    val local = LocalServer()

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    private fun FragmentActivity.signInScreen(): LoginFragment? =
        supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<LoginFragment>().firstOrNull()

    @Test
    fun theTypedAccountsLoginOptionsAreAskedFor() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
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
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        screen.requireView().findViewById<View>(R.id.second_button_2)!!.performClick()

        val request = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GetLoginOptions", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val input = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("input")
        assertEquals("ann@shop.example", input.getString("loginId"))
        assertEquals("EMAIL", input.getString("loginIdType"))
    }
}
