package com.miroro.glass.auth.ui.pin

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.pin.SecondaryPinActivityArgs
import app.auth2.AuthComponent
import app.auth3.OperationResult
import app.auth3.PinOperation
import app.module3.ApiRegistry
import app.result.ErrorResult
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.views.PasscodeView
import glass.platform.auth.api.PinContext
import home.PinPageState
import networkdefaults.LocalServer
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
import java.util.concurrent.TimeUnit

/** Verifying a PIN on the PIN screen: the typed PIN goes to the identity service for the feature it guards; a verified PIN's token is posted as the PIN result and the screen closes; a refusal is shown. */
@RunWith(RobolectricTestRunner::class)
class VerifyPinTest {
    @get:Rule
    val local = LocalServer()

    private fun FragmentActivity.shown(): Fragment {
        var fragment: Fragment = supportFragmentManager.fragments.first()
        while (fragment.childFragmentManager.fragments.isNotEmpty()) {
            fragment = fragment.childFragmentManager.primaryNavigationFragment ?: fragment.childFragmentManager.fragments.last()
        }
        return fragment
    }

    @Test
    fun theTypedPinIsVerifiedForItsFeatureOrRefused() {
        val answers = ArrayDeque(listOf(
            """{"data":{"verifyPin":{"pinToken":null,"valid":"false","errors":[{"code":"INVALID_PIN","message":"Wrong PIN"}]}}}""",
            """{"data":{"verifyPin":{"pinToken":"PT-9","valid":"true","errors":[]}}}"""))
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.path!!.endsWith("/graphql")) {
                MockResponse().setHeader("Content-Type", "application/json").setBody(answers.removeFirst())
            } else MockResponse().setResponseCode(404)
        }
        local.start()
        val context = PinContext(PinPageState.VERIFY, "payments", "ref", "account", generateOtpAnalytics = null, verifyOtpAnalytics = null)
        val intent = Intent(RuntimeEnvironment.getApplication(), SecondaryPinActivity::class.java)
            .putExtras(SecondaryPinActivityArgs(context).toBundle())
        val activity = Robolectric.buildActivity(SecondaryPinActivity::class.java, intent).setup().get()
        AppStart.idleUntil(3_000) { activity.shown() is VerifyPinRedesignDialogFragment }
        val screen = activity.shown() as VerifyPinRedesignDialogFragment
        val view = screen.requireView()

        val answer = { screen.viewModel.getVerifyResponse().value }
        fun verify(pin: String) {
            val before = answer()
            // The screen asks for a 4-digit PIN, and its code entry has 4 cells.
            val cells = view.findViewById<PasscodeView>(R.id.passcode_view)!!.otpEntries
            assertEquals(4, cells.size)
            cells.forEachIndexed { i, cell -> cell.setText(pin[i].toString()) }
            view.findViewById<View>(R.id.progress_button)!!.performClick()
            AppStart.idleUntil(5_000) { answer().let { it is ErrorResult && it !== before } }
            // The screen's start also asks the app's config service (bootstrap) on this server.
            val request = generateSequence { local.server.takeRequest(1, TimeUnit.SECONDS) }.first { it.path!!.endsWith("/graphql") }
            assertEquals("VerifyPin", request.getHeader("X-APOLLO-OPERATION-NAME"))
            val input = JSONObject(request.body.readUtf8()).getJSONObject("variables").getJSONObject("input")
            assertEquals(pin, input.getString("pin"))
            assertEquals("payments", input.getString("featureType"))
        }
        val pinResult = { ApiRegistry.requireApi(AuthComponent::class.java).loginStateFlow.value }

        // A refused PIN shows the service's message, and the screen stays with no result.
        verify("1111")
        AppStart.idleUntil(3_000) { view.findViewById<View>(R.id.alert)!!.visibility == View.VISIBLE }
        assertEquals("Wrong PIN", view.findViewById<View>(R.id.alert)!!.contentDescription)
        assertTrue(activity.shown() === screen)
        assertEquals(OperationResult.Unknown, pinResult())

        // The verified PIN's token goes to the auth component's PIN result, and the screen closes.
        verify("2580")
        // (The activity reads a finish without a settled PIN result as a cancel, so it is asked only now.)
        assertTrue(AppStart.idleUntil(3_000) { activity.isFinishing })
        assertEquals(OperationResult.Success(PinOperation.VERIFY, "PT-9"), pinResult())
    }
}
