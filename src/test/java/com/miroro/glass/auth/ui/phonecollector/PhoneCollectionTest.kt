package com.miroro.glass.auth.ui.phonecollector

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.login.SignedInSeller
import app.styledtext.StringsHelper
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.passkey.PasskeyListActivity
import com.miroro.glass.auth.ui.passkey.PasskeyRemoveConfirmationFragment
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock

/**
 * Phone collection: a signed-in seller whose session isn't trusted is asked for a phone before a
 * passkey is removed. The sheet asks for a code to the seller's email with the entered phone, then
 * for a code to that phone.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneCollectionTest {
    @get:Rule
    val local = LocalServer()

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    private inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<T>().firstOrNull()

    private val passkey = """{"credentialId":"K-1","createdAt":"2026-01-02","deviceType":"Pixel","name":"Work phone"}"""

    private fun edits(v: View): List<EditText> =
        if (v is EditText) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } }.orEmpty()

    /** Types [phone] into the phone field of [screen] and taps its continue button. */
    private fun submitPhone(screen: View, phone: String) {
        edits(screen.findViewById<View>(R.id.country_phone_field)!!.findViewById(R.id.phone_number_field)!!).first().setText(phone)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        screen.findViewById<View>(R.id.progress_button)!!.performClick()
    }

    private fun RecordedRequest.input(): JSONObject = JSONObject(body.readUtf8()).getJSONObject("variables").getJSONObject("input")

    @Test
    fun theSellersPhoneIsCollectedBeforeAPasskeyIsRemoved() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        val validated = SignedInSeller.validated()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path!!.contains("/auth/token")) return validated
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                return jsonAnswer(when (request.getHeader("X-APOLLO-OPERATION-NAME")) {
                    "PasskeyFetch" -> """{"data":{"passkey":{"fetch":{"errors":[],"passkeyInfo":{"passkeys":[$passkey]}}}}}"""
                    else -> """{"data":{"generateOTP":{"errors":[],"otpResult":{"receiptId":"R-1","otpOperation":"OTP_EMAIL_VERIFY","otherAccountsWithPhone":0}}}}"""
                })
            }
        }
        local.start()
        SignedInSeller.signIn(local.server)
        val intent = Intent(RuntimeEnvironment.getApplication(), PasskeyListActivity::class.java)
        val activity = Robolectric.buildActivity(PasskeyListActivity::class.java, intent).setup().get()
        val list = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        AppStart.idleUntil(5_000) { (list()?.adapter?.itemCount ?: 0) == 1 }
        operations.clear()

        // The seller's session is not trusted, so removing a passkey first asks for the phone.
        list()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.passkey_remove_button)!!.performClick()
        AppStart.idleUntil(3_000) { activity.shown<PasskeyRemoveConfirmationFragment>()?.view != null }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        activity.shown<PasskeyRemoveConfirmationFragment>()!!.requireView().findViewById<View>(R.id.progress_button)!!.performClick()
        AppStart.idleUntil(3_000) { activity.shown<GetStartedFragment>()?.view != null }
        val getStarted = activity.shown<GetStartedFragment>()!!.requireView()
        // The sheet shows the title that the removal asked for (its reauth title).
        assertEquals(StringsHelper.getString(2131953418), getStarted.findViewById<TextView>(R.id.status_text)!!.text.toString())

        submitPhone(getStarted, "4155550123")
        val verifyEmail = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GenerateOTP", verifyEmail.getHeader("X-APOLLO-OPERATION-NAME"))
        val emailInput = verifyEmail.input()
        assertEquals("ann@shop.example", emailInput.getString("loginId"))
        assertEquals("OTP_EMAIL_VERIFY", emailInput.getString("otpOperation"))

        // The code went to the seller's email; the phone itself is confirmed on the next screen.
        AppStart.idleUntil(3_000) { activity.shown<PhoneCollectorEnterPhoneFragment>()?.view != null }
        submitPhone(activity.shown<PhoneCollectorEnterPhoneFragment>()!!.requireView(), "4155550123")
        val verifyPhone = operations.poll(5, TimeUnit.SECONDS)!!.input()
        assertEquals("OTP_PHONE_VERIFY", verifyPhone.getString("otpOperation"))
        assertEquals("(415) 555-0123", verifyPhone.getJSONObject("nonProfilePhoneNumber").getString("number"))
        assertEquals("ann@shop.example", verifyPhone.getString("loginId"))
    }
}
