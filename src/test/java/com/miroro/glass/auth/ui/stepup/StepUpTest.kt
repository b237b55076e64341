package com.miroro.glass.auth.ui.stepup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.signIn.LoginFragment
import com.miroro.glass.auth.ui.signIn.SignInSheet
import com.miroro.glass.auth.ui.signIn.SignInSheet.shows
import com.miroro.glass.auth.ui.stepup.otpauth.StepUpRequestOtpFragment
import glass.platform.auth.api.ClientContext
import glass.platform.auth.api.CustomerInfo
import glass.platform.auth.api.MetaData
import glass.platform.auth.api.PersonName
import glass.platform.auth.api.PostalAddress
import home.ElevationType
import networkdefaults.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.UUID

/** A step-up opened at its destination on the auth sheet shows its first step: the request for a code to the customer's phone, or the questions. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StepUpTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun aStepUpShowsItsFirstStepAndGoesOnToRequestACode() {
        val activity = open(ElevationType.OTP)
        val step = { SignInSheet.screen<StepUpRequestOtpFragment>(activity) }
        assertTrue(AppStart.idleUntil(5_000) { step().shows() })
        // The step's label, where the code goes and its send button show their words, in the sheet's window.
        assertEquals(listOf("Step 1 of 2", "We'll text a code to the phone ending in 0123", "Send code"),
            SignInSheet.words(step(), R.id.step_label_text, R.id.otp_description, R.id.send_code_button))
        assertEquals(emptyList<Any>(), SignInSheet.unbound(step()!!.requireView()))
    }

    @Test
    fun aQuestionsStepUpShowsTheQuestionsStep() {
        val activity = open(ElevationType.KBA)
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.screen<StepUpExperianFragment>(activity).shows() })
    }

    /** Opens a step-up of [elevation] on the auth sheet, as the sign-in's step-up action leads there, with the client's context. */
    private fun open(elevation: ElevationType): FragmentActivity {
        local.start()
        AppStart.goOnline()
        val activity = SignInSheet.open()
        val customer = CustomerInfo(PersonName("Ann", null, "Lee"), null, "5015550123", PostalAddress("1 Main St", "Bentonville", "AR", "US", "72712"))
        val context = ClientContext(elevation, "updatePhone", customer, "Step 1 of 2", MetaData(UUID.randomUUID()), "account")
        NavHostFragment.findNavController(SignInSheet.screen<LoginFragment>(activity)!!)
            .navigate(R.id.action_login_to_stepUp, bundleOf("clientContext" to context))
        return activity
    }
}
