package com.miroro.glass.auth.ui.signIn

import android.view.View
import app.auth2.AuthComponent
import app.module3.ApiRegistry
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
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
        SignedInOrder.finger(password.editText)
        assertTrue(password.editText.isFocused)
        password.editText.setText("Secret-123")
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
}
