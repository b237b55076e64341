package com.miroro.glass.auth.ui.stepup

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.login.SignedInApp
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.signIn.LoginFragment
import com.miroro.glass.auth.ui.signIn.SignInSheet
import com.miroro.glass.auth.ui.signIn.SignInSheet.shows
import com.miroro.glass.auth.ui.signIn.retype
import com.miroro.glass.auth.ui.stepup.otpauth.StepUpEnterOtpFragment
import com.miroro.glass.auth.ui.stepup.otpauth.StepUpRequestOtpFragment
import glass.platform.auth.api.ClientContext
import glass.platform.auth.api.CustomerInfo
import glass.platform.auth.api.MetaData
import glass.platform.auth.api.PersonName
import glass.platform.auth.api.PostalAddress
import home.ElevationType
import living.design.widget.Alert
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
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * A step-up opened at its destination on the auth sheet shows its first step: the request for a code to the customer's
 * phone, which Send code requests and whose typed code step 2 sends to be checked (a refused code shows the refusal's
 * word, an accepted one returns to the client), or the questions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StepUpTest {
    @get:Rule
    val local = LocalServer()

    @Test
    fun aStepUpShowsItsFirstStepRequestsTheCodeAndEndsWhenTheTypedCodeIsAccepted() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        // The code checks' answers in turn: the first code is refused; the next one's answer waits for the test, and
        // accepts it.
        val checks = AtomicInteger()
        val answerNext = CountDownLatch(1)
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                if (request.getHeader("X-APOLLO-OPERATION-NAME") == "GenerateOTP") return jsonAnswer(
                    """{"data":{"generateOTP":{"errors":[],"otpResult":{"receiptId":"R-7","otpOperation":"OTP_PHONE_RISK_STEP_UP","otherAccountsWithPhone":0}}}}""")
                if (checks.getAndIncrement() == 0) return jsonAnswer(
                    """{"data":{"validateOTP":{"errors":[{"code":"OTP_INVALID","message":"That code is wrong"}],"otpResult":null}}}""")
                answerNext.await(20, TimeUnit.SECONDS)
                return jsonAnswer("""{"data":{"validateOTP":{"errors":[],"otpResult":{"allowSkipResetPassword":false,"otpOperation":"OTP_PHONE_RISK_STEP_UP","multiFactorInfo":null}}}}""")
            }
        }
        fun RecordedRequest.input() = JSONObject(body.readUtf8()).getJSONObject("variables").getJSONObject("input")
        val activity = open(ElevationType.OTP)
        val step = { SignInSheet.screen<StepUpRequestOtpFragment>(activity) }
        assertTrue(AppStart.idleUntil(5_000) { step().shows() })
        // The step's label, where the code goes and its send button show their words, in the sheet's window.
        assertEquals(listOf("Step 1 of 2", "We'll text a code to the phone ending in 0123", "Send code"),
            SignInSheet.words(step(), R.id.step_label_text, R.id.otp_description, R.id.send_code_button))
        assertEquals(emptyList<Any>(), SignInSheet.unbound(step()!!.requireView()))

        // Send code asks the identity service for the step-up code to the customer's phone.
        SignedInOrder.finger(SignInSheet.reach(step()!!.requireView().findViewById<View>(R.id.send_code_button)!!))
        val generate = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GenerateOTP", generate.getHeader("X-APOLLO-OPERATION-NAME"))
        val sent = generate.input()
        assertEquals("5015550123", sent.getString("loginId"))
        assertEquals("OTP_PHONE_RISK_STEP_UP", sent.getString("otpOperation"))

        // Step 2 shows its input and buttons with their words; the code typed there is checked on Continue.
        val codeStep = { SignInSheet.screen<StepUpEnterOtpFragment>(activity) }
        assertTrue(AppStart.idleUntil(5_000) { codeStep().shows() })
        val view = codeStep()!!.requireView()
        SignInSheet.reach(view.findViewById<View>(R.id.resend_button)!!)
        assertEquals(listOf("Continue", "Resend code"), SignInSheet.words(codeStep(), R.id.continue_button, R.id.resend_button))
        assertEquals(emptyList<View>(), SignedInOrder.wordless(view) + SignInSheet.unbound(view))
        SignedInOrder.type(SignInSheet.reach(view.findViewById<TextField>(R.id.otp_text_field)!!.editText!!), "604213")
        SignedInOrder.finger(SignInSheet.reach(view.findViewById<View>(R.id.continue_button)!!))
        val check = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("ValidateOtpGraphQL", check.getHeader("X-APOLLO-OPERATION-NAME"))
        val checked = check.input()
        assertEquals("604213", checked.getString("otpCode"))
        assertEquals("5015550123", checked.getString("loginId"))
        assertEquals("OTP_PHONE_RISK_STEP_UP", checked.getString("otpOperation"))

        // The refused code shows the refusal's word in the step's alert, drawn, and the step stays.
        val alert = { codeStep()!!.requireView().findViewById<Alert>(R.id.alert)!! }
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.inWindow(alert().textView) && SignedInApp.wordDrawn(alert().textView) })
        assertEquals(activity.getString(R.string.login_fragment_message_2), alert().text.toString())
        // The next try clears the word while its code is checked.
        val input = codeStep()!!.requireView().findViewById<TextField>(R.id.otp_text_field)!!.editText!!
        SignInSheet.reach(input)
        SignInSheet.retype(input, "604214")
        SignedInOrder.finger(SignInSheet.reach(codeStep()!!.requireView().findViewById<View>(R.id.continue_button)!!))
        assertEquals("604214", operations.poll(5, TimeUnit.SECONDS)!!.input().getString("otpCode"))
        assertTrue(AppStart.idleUntil(5_000) { !alert().isShown })
        // The accepted code ends the step-up: its container returns to its client, the sign-in screen, with no step
        // left open.
        answerNext.countDown()
        assertTrue(AppStart.idleUntil(20_000) { SignInSheet.screen<LoginFragment>(activity).shows() })
        assertEquals(emptyList<Fragment>(), SignInSheet.fragments(activity).filter { it is StepUpBaseFragment })
    }

    @Test
    fun aQuestionsStepUpShowsTheServersQuestionsSendsTheChosenAnswersAndEndsWhenTheyPass() {
        val requests = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                return when (request.path) {
                    "/orchestra/account/stepup/questions" -> jsonAnswer(
                        """{"viewData":{"sessionID":"S-41","questionSet":{"questions":[
                        {"questionText":"Which of these streets have you lived on?","questionChoices":["ELM ST","MAIN ST","OAK AVE"]},
                        {"questionText":"Which of these cities have you lived in?","questionChoices":["BENTONVILLE","ROGERS"]}]}}}""")
                    "/orchestra/account/stepup/answers" -> jsonAnswer(
                        """{"viewData":{"sessionID":"S-41","experianResultCode":"ACC","experianResultDescription":"Passed"}}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        fun next(path: String): JSONObject {
            while (true) {
                val request = requests.poll(10, TimeUnit.SECONDS)!!
                if (request.path == "/orchestra/account/stepup/$path") return JSONObject(request.body.readUtf8())
            }
        }
        val activity = open(ElevationType.KBA)
        // Opening the step asks for the questions of the client's customer; the server's questions are drawn, each with
        // its choices.
        val step = { SignInSheet.screen<StepUpExperianFragment>(activity) }
        val rows = { step()?.view?.findViewById<RecyclerView>(R.id.questions_list) }
        assertTrue(AppStart.idleUntil(20_000) { step().shows() && rows()?.childCount == 2 && SignInSheet.inWindow(rows()!!.getChildAt(0)) })
        val asked = next("questions")
        assertEquals("updatePhone", asked.getString("operation"))
        assertEquals("5015550123", asked.getString("phoneNumber"))
        assertEquals("Ann", asked.getJSONObject("personName").getString("firstName"))
        fun question(i: Int) = rows()!!.getChildAt(i).findViewById<TextView>(R.id.question_text_view)!!
        fun choice(i: Int, j: Int) = rows()!!.getChildAt(i).findViewById<RadioGroup>(R.id.radio_group)!!.getChildAt(j) as RadioButton
        SignInSheet.reach(question(0))
        assertTrue(SignedInApp.wordDrawn(question(0)))
        assertEquals("Question 1: Which of these streets have you lived on?", question(0).text.toString())
        assertEquals(listOf("Elm st", "Main st", "Oak ave"), (0..2).map { choice(0, it).text.toString() })

        // Answers chosen by finger and Submit by finger send the chosen answers with the questions' session.
        SignedInOrder.finger(SignInSheet.reach(choice(0, 1)))
        SignedInOrder.finger(SignInSheet.reach(choice(1, 0)))
        assertTrue(choice(0, 1).isChecked && choice(1, 0).isChecked)
        val submit = SignInSheet.reach(step()!!.requireView().findViewById<View>(R.id.submit)!!)
        assertEquals(listOf("Submit answers"), SignInSheet.words(step(), R.id.submit))
        SignedInOrder.finger(submit)
        val answered = next("answers")
        assertEquals("S-41", answered.getString("sessionID"))
        assertEquals(listOf("2", "1"), answered.getJSONArray("answers").let { a -> (0 until a.length()).map(a::getString) })
        assertEquals("updatePhone", answered.getJSONObject("identityPayload").getString("operation"))

        // The passed check ends the step-up: it returns to its client, the sign-in screen, with no step left open.
        assertTrue(AppStart.idleUntil(20_000) { SignInSheet.screen<LoginFragment>(activity).shows() })
        assertEquals(emptyList<Fragment>(), SignInSheet.fragments(activity).filter { it is StepUpBaseFragment })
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
