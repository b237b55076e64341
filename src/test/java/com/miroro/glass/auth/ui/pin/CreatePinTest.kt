package com.miroro.glass.auth.ui.pin

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.pin.SecondaryPinActivityArgs
import app.styledtext.StringsHelper
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.views.PasscodeView
import glass.platform.auth.api.PinContext
import networkdefaults.LocalServer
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
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Creating a PIN on the PIN screen: typed, confirmed (a differing confirmation refused), sent to the identity service, then the success screen. */
@RunWith(RobolectricTestRunner::class)
class CreatePinTest {
    @get:Rule
    val local = LocalServer()

    private fun FragmentActivity.shown(): Fragment {
        var fragment: Fragment = supportFragmentManager.fragments.first()
        while (fragment.childFragmentManager.primaryNavigationFragment != null || fragment.childFragmentManager.fragments.isNotEmpty()) {
            fragment = fragment.childFragmentManager.primaryNavigationFragment ?: fragment.childFragmentManager.fragments.last()
        }
        return fragment
    }

    private fun FragmentActivity.enter(pin: String) {
        val view = shown().requireView()
        view.findViewById<PasscodeView>(R.id.passcode_view)!!.otpEntries.forEachIndexed { i, cell -> cell.setText(pin[i].toString()) }
        SignedInOrder.finger(view.findViewById<View>(R.id.progress_button)!!)
    }

    @Test
    fun aConfirmedPinIsCreatedAndTheSuccessScreenShown() {
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.path!!.endsWith("/graphql")) {
                MockResponse().setHeader("Content-Type", "application/json")
                    .setBody("""{"data":{"createPin":{"pinToken":"PT-1","valid":"true","errors":[]}}}""")
            } else MockResponse().setResponseCode(404)
        }
        local.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), SecondaryPinActivity::class.java)
            .putExtras(SecondaryPinActivityArgs(PinContext("payments", "ref", "account")).toBundle())
        val activity = Robolectric.buildActivity(SecondaryPinActivity::class.java, intent).setup().get()
        AppStart.idleUntil(3_000) { activity.shown() is CreatePinLandingFragment }

        activity.enter("2580")
        AppStart.idleUntil(3_000) { activity.shown() is CreatePinConfirmFragment }
        // A confirmation that differs is refused on the screen, and nothing is sent.
        activity.enter("9999")
        val alert = activity.shown().requireView().findViewById<View>(R.id.alert)!!
        assertEquals(View.VISIBLE, alert.visibility)
        assertEquals(StringsHelper.getString(R.string.error_pin_does_not_match), alert.contentDescription)
        activity.enter("2580")
        AppStart.idleUntil(5_000) { activity.shown() is CreatePinSuccessFragment }

        // The screen's start also asks the app's config service (bootstrap) on this server.
        val request = generateSequence { local.server.takeRequest(1, TimeUnit.SECONDS) }.first { it.path!!.endsWith("/graphql") }
        assertEquals("CreatePin", request.getHeader("X-APOLLO-OPERATION-NAME"))
        val input = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("input")
        assertEquals("2580", input.getString("pin"))
        assertEquals("payments", input.getString("featureType"))
        assertEquals(CreatePinSuccessFragment::class.java, activity.shown().javaClass)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun whileThePinIsBeingCreatedItsConfirmButtonTakesNoSecondTap() {
        val answer = CountDownLatch(1)
        val creates = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.getHeader("X-APOLLO-OPERATION-NAME") == "CreatePin") {
                creates += request
                answer.await(10, TimeUnit.SECONDS)
                MockResponse().setHeader("Content-Type", "application/json")
                    .setBody("""{"data":{"createPin":{"pinToken":"PT-1","valid":"true","errors":[]}}}""")
            } else MockResponse().setResponseCode(404)
        }
        local.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), SecondaryPinActivity::class.java)
            .putExtras(SecondaryPinActivityArgs(PinContext("payments", "ref", "account")).toBundle())
        val activity = Robolectric.buildActivity(SecondaryPinActivity::class.java, intent).setup().get()
        AppStart.idleUntil(3_000) { activity.shown() is CreatePinLandingFragment }
        activity.enter("2580")
        AppStart.idleUntil(3_000) { activity.shown() is CreatePinConfirmFragment }
        activity.enter("2580")
        // While the create request is on its way, a second finger on confirm sends nothing more.
        val button = activity.shown().requireView().findViewById<View>(R.id.progress_button)!!
        AppStart.idleUntil(3_000) { creates.isNotEmpty() && !button.isEnabled }
        SignedInOrder.finger(button)
        AppStart.idleUntil(1_000) { creates.size > 1 }
        answer.countDown()
        AppStart.idleUntil(5_000) { activity.shown() is CreatePinSuccessFragment }
        assertEquals(CreatePinSuccessFragment::class.java, activity.shown().javaClass)
        assertEquals(1, creates.size)
    }
}
