package com.miroro.glass.auth.ui.pin.otpauth

import android.content.Intent
import android.widget.TextView
import app.login.SignedInSeller
import auth.otp.nav.ZalneNixActivityArgs
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import glass.platform.auth.api.ZalneNixContext
import home.RequestEmailOtpLaunchType
import networkdefaults.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The email-code screen: with no address given, the code goes to the signed-in seller's email, which it shows. */
@RunWith(RobolectricTestRunner::class)
class EmailCodeAddressTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun theSignedInSellersEmailIsFilledIn() {
        local.start(SignedInSeller.validated())
        SignedInSeller.signIn(local.server)
        val context = ZalneNixContext("", "ref", null, null, RequestEmailOtpLaunchType.Activity)
        val intent = Intent(RuntimeEnvironment.getApplication(), ZalneNixActivity::class.java)
            .putExtras(ZalneNixActivityArgs(context).toBundle())
        val activity = Robolectric.buildActivity(ZalneNixActivity::class.java, intent).setup().get()

        val email = { activity.findViewById<TextView>(R.id.email_text)?.text?.toString() }
        AppStart.idleUntil(5_000) { email() == "ann@shop.example" }
        assertEquals("ann@shop.example", email())
    }
}
