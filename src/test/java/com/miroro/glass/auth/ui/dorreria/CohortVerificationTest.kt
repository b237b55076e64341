package com.miroro.glass.auth.ui.dorreria

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.dorreria.ui.DorreRiaApi
import app.dorreria.ui.DorreRiaApiImpl
import app.module3.ApiRegistry
import com.google.android.material.textfield.TextInputLayout
import com.miroro.android.seller.R
import glass.platform.auth2.api.IapVerificationState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import verification.VerificationDecisionStatus
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.assist.CohortType
import com.miroro.android.seller.AppStart
import com.miroro.glass.auth.ui.dorreria.data.SourceAnalytics
import com.miroro.glass.auth.ui.dorreria.data.StudentCohortContext
import com.miroro.glass.auth.ui.dorreria.data.VerificationFlowLaunchState
import com.miroro.glass.auth.ui.dorreria.data.VerificationInfo
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.miroro.glass.auth.ui.signIn.SignInSheet
import seller.orderdetails.SignedInOrder

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
/**
 * Cohort verification: the verification screen opens from its activity's intent with the student
 * cohort's context, shows the form that the verification page gives, and submits the filled-in
 * details; the service's decision closes the flow.
 */
class CohortVerificationTest {
    @get:Rule
    val local = LocalServer()

    private val studentForm = """{"__typename":"TempoWM_GLASSMobileIAPAssuranceStudentFormConfigs","toolbarLogo":null,"backgroundImage":null,
        "formHeadingTitle":"Verify your student status","formSubHeadingTitleGroupV2":null,"helpScreenGroup":null,"formInfoText":null,
        "schoolInputGroup":{"inputFieldLabel":"School","inputPlaceholder":null,"emptyInputFieldError":null,"invalidInputError":null,"maxLengthInputError":null},
        "addSchoolCtaGroup":null,
        "firstNameInputGroup":{"inputFieldLabel":"First name","inputPlaceholder":null,"emptyInputFieldError":null,"invalidInputError":null,"maxLengthInputError":null},
        "lastNameInputGroup":{"inputFieldLabel":"Last name","inputPlaceholder":null,"emptyInputFieldError":null,"invalidInputError":null,"maxLengthInputError":null},
        "dobInputGroup":{"inputFieldLabel":"Date of birth","inputPlaceholder":null,"emptyInputFieldError":null,"invalidInputError":null,"inputFieldBottomTip":null},
        "emailInputGroup":{"inputFieldLabel":"Email","inputPlaceholder":null,"emptyInputFieldError":null,"invalidInputError":null,"inputFieldBottomTip":null},
        "legalTitle":null,"legalLinkGroupV2":null,"primaryCtaGroup":{"primaryCta":"Verify"}}"""

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    private fun RecordedRequest.input(): JSONObject = JSONObject(body.readUtf8()).getJSONObject("variables").getJSONObject("input")

    private fun FragmentActivity.field(id: Int): EditText = findViewById<View>(id)!!.let { f ->
        (f as? TextInputLayout)?.editText ?: (f as ViewGroup).let { g -> generateSequence(listOf<View>(g)) { views -> views.flatMap { (it as? ViewGroup)?.let { vg -> (0 until vg.childCount).map(vg::getChildAt) }.orEmpty() }.ifEmpty { null } }.flatten().filterIsInstance<EditText>().first() }
    }

    @Test
    fun theFilledInStudentFormIsSubmittedForVerification() = studentForm()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun onAPhoneTheFilledInStudentFormIsSubmittedForVerification() = studentForm()

    private fun studentForm() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                return jsonAnswer(when (request.getHeader("X-APOLLO-OPERATION-NAME")) {
                    "IapAssurancePageTempo" -> """{"data":{"contentLayout":{"host":null,"modules":[{"matchedTrigger":{"pageType":"IAPAssurancePage","zone":"content"},
                        "moduleId":"M-1","name":"IapAssuranceForm","type":"StudentForm","configs":$studentForm}],"layouts":[{"id":"L-1","layout":{}}]}}}"""
                    else -> """{"data":{"dorreRia":{"submitPersonalInfo":{"verification":{"redirectInfo":null,"details":{"status":"VALID",
                        "decision":"PENDING_DECISION","provider":"P1","verificationId":"V-9","lastVerifiedOn":null,"organization":null},
                        "clientDetails":{"clientId":"seller","showDocUploadConsentScreen":false,"showPendingReviewScreen":true}},"errors":[]}}}}"""
                })
            }
        }
        local.start()
        AppStart.goOnline()
        val context = StudentCohortContext(VerificationInfo(CohortType.STUDENT, "seller", "T1", null, null, null, "P1"),
            VerificationFlowLaunchState.FullScreenActivity(), SourceAnalytics(), null)
        val intent = Intent(RuntimeEnvironment.getApplication(), DorreRiaActivity::class.java).putExtras(context.toBundle())
        val activity = Robolectric.buildActivity(DorreRiaActivity::class.java, intent).setup().get()
        assertEquals("IapAssurancePageTempo", operations.poll(5, TimeUnit.SECONDS)!!.getHeader("X-APOLLO-OPERATION-NAME"))
        // The form shows in the list's row, in the window as the activity opens; the student types
        // into its fields and taps its button.
        assertTrue(AppStart.idleUntil(3_000) { SignInSheet.inWindow(activity.findViewById(R.id.submitBtn)) })
        // The form reads the page's words: its heading, its button, and each field its label.
        val form = SignInSheet.screen<com.miroro.glass.auth.ui.dorreria.screens.form.StudentCohortFormFragment>(activity)
        assertEquals(listOf("Verify your student status", "Verify"), SignInSheet.words(form, R.id.header_layout_iap, R.id.submitBtn))
        assertEquals(listOf("School", "First name", "Last name", "Date of birth", "Email"),
            listOf(R.id.school_field, R.id.first_name_field, R.id.last_name_field, R.id.date_of_birth_field, R.id.email_field)
                .map { activity.findViewById<TextInputLayout>(it)!!.hint?.toString() })
        assertEquals(emptyList<View>(), SignedInOrder.wordless(form!!.requireView()))
        SignedInOrder.type(activity.field(R.id.school_field), "Lakeside College")
        SignedInOrder.type(activity.field(R.id.first_name_field), "Ann")
        SignedInOrder.type(activity.field(R.id.last_name_field), "Lee")
        SignedInOrder.type(activity.field(R.id.date_of_birth_field), "04/12/2004")
        SignedInOrder.type(activity.field(R.id.email_field), "ann@shop.example")
        AppStart.idleUntil(1_000) { false }
        operations.clear()
        SignedInOrder.finger(activity.findViewById(R.id.submitBtn)!!)

        val submit = generateSequence { operations.poll(5, TimeUnit.SECONDS) }.first { it.getHeader("X-APOLLO-OPERATION-NAME") == "SubmitPersonalInfo" }
        val input = submit.input()
        assertEquals("STUDENT", input.getString("cohort"))
        assertEquals("seller", input.getString("clientId"))
        assertEquals("Ann", input.getString("firstName"))
        assertEquals("Lee", input.getString("lastName"))
        assertEquals("04/12/2004", input.getString("birthDate"))
        assertEquals("ann@shop.example", input.getString("email"))
        // The service's decision ends the flow: the verification screen closes with it reported.
        assertTrue(AppStart.idleUntil(3_000) { activity.isFinishing })
        val reported = (ApiRegistry.requireApi(DorreRiaApi::class.java) as DorreRiaApiImpl).verificationState.value
        assertEquals(IapVerificationState.Completed(VerificationDecisionStatus.IN_REVIEW), reported)
    }
}
