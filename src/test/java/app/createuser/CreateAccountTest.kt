package app.createuser

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.signIn.LoginFragment
import com.miroro.glass.auth.ui.signIn.SignInSheet
import com.miroro.glass.auth.ui.signup.CreateAccountFragmentV2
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import seller.orderdetails.SignedInOrder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Creating an account: from the auth sheet's create-account button, the screen loads the sign-up
 * page (SignUpPageTempo) and shows its form; the filled form goes to the identity service as SignUp,
 * once, and the new account is signed in: the flow reports its identity and the sheet closes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateAccountTest {
    @get:Rule
    val local = LocalServer()

    private inline fun <reified F : Fragment> FragmentActivity.screen(): F? = SignInSheet.screen(this)

    private val link = """{"title":"Change","linkText":"Change","clickThrough":{"type":"url","value":"https://shop.example","rawValue":null}}"""
    private val page = """{"data":{"contentLayout":{"host":null,"layouts":[{"id":"signUp","layout":null}],"modules":[{
        "matchedTrigger":{"pageType":"MobileSignUpPage","zone":"content"},"moduleId":"M-1","name":"SignUp","type":"MobileSignUp",
        "configs":{"__typename":"TempoWM_GLASSMobileSignUpConfigs","signUpHeadingLogo":{"alt":"logo","src":"logo.png","height":"24","width":"24"},
        "signUpHeadingText":"Create your account","loginIdentifierHeadingGroup":{"emailAddressTitle":"Email","phoneNumberTitle":"Phone",
        "changeLinkButton":$link},"inputFieldsGroup":[],"passwordFieldInfoGroup":{"passwordRequirementTitle":"Password",
        "passwordRequirementCriteriaNotMet":"Not met","passwordRequirementAllMet":"All met"},"passwordRequirementGroup":[],
        "marketingCheckboxGroup":{"checkBoxFieldLabel":"Send me offers"},"legalLinkGroup":[],"primaryCtaGroup":{"primaryCta":$link}}}]}}}"""

    @Test
    fun theSignUpPageLoadsAndTheFilledFormSignsTheNewAccountIn() = signUp()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun onAPhoneTheSignUpPageLoadsAndTheFilledFormSignsTheNewAccountIn() = signUp()

    /** [view], which a finger touches: it lies inside the sheet's window. */
    private fun reach(view: View): View = view.also { assertTrue("$it lies outside the window", SignInSheet.inWindow(it)) }

    private fun signUp() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                return when (request.getHeader("X-APOLLO-OPERATION-NAME")) {
                    "SignUpPageTempo" -> jsonAnswer(page)
                    else -> jsonAnswer("""{"data":{"signUp":{"errors":[],"wcpAuthCode":null,"generateOtpResult":null,"auth":{"loginId":"ann@shop.example",
                        "loginIdType":"EMAIL","emailId":"ann@shop.example","cid":"C-3","authCode":null,"identityToken":"ID-3","phoneNumber":null,
                        "firstName":"Ann","lastName":"Lee","isAssociate":false}}}}""")
                }
            }
        }
        local.start()
        AppStart.goOnline()
        val activity = SignInSheet.open()

        // The sheet's create-account button opens the form for the typed e-mail.
        val signIn = activity.screen<LoginFragment>()!!
        // The sign-in form's check box reads what it asks.
        assertEquals(listOf("I agree to the terms of use"), SignInSheet.words(signIn, R.id.check_box_2))
        SignedInOrder.type(reach(signIn.textField.editText), "ann@shop.example")
        SignedInOrder.finger(reach(signIn.requireView().findViewById(R.id.continue_button_2)!!))

        assertTrue(AppStart.idleUntil(5_000) { activity.screen<CreateAccountFragmentV2>()?.view != null })
        val pageRequest = generateSequence { operations.poll(5, TimeUnit.SECONDS) }.first { it.getHeader("X-APOLLO-OPERATION-NAME") != "GetLoginOptions" }
        assertEquals("SignUpPageTempo", pageRequest.getHeader("X-APOLLO-OPERATION-NAME"))

        // The page's form shows in the sheet's window as it opens; filled in, it is sent as SignUp.
        val view = { activity.screen<CreateAccountFragmentV2>()!!.requireView() }
        val field = { id: Int -> view().findViewById<TextField>(id)!!.editText }
        assertTrue(AppStart.idleUntil(5_000) { view().findViewById<View>(R.id.continue_button_2)?.let { it.isShown && it.height > 0 } == true })
        // The e-mail field holds the account's address; the user types the names and a password.
        assertEquals("ann@shop.example", field(R.id.first_field).text.toString())
        SignedInOrder.type(reach(field(R.id.second_field)), "Ann")
        SignedInOrder.type(reach(field(R.id.third_field)), "Lee")
        SignedInOrder.type(reach(view().findViewById<View>(R.id.new_password)!!.findViewById<TextField>(R.id.password_field)!!.editText), "Secret-123!")
        // The form's check box (its answer goes out as the marketing opt-in) reads what it asks.
        SignInSheet.reach(view().findViewById<View>(R.id.remember_check_box)!!)
        assertEquals(listOf("Email me offers and news"), SignInSheet.words(activity.screen<CreateAccountFragmentV2>(), R.id.remember_check_box))
        SignedInOrder.finger(reach(view().findViewById(R.id.continue_button_2)!!))
        val signUp = generateSequence { operations.poll(5, TimeUnit.SECONDS) }.first { it.getHeader("X-APOLLO-OPERATION-NAME") == "SignUp" }
        val input = JSONObject(signUp.body.readUtf8()).getJSONObject("variables").getJSONObject("input")
        assertEquals("ann@shop.example", input.getString("loginId"))
        assertEquals("EMAIL", input.getString("loginIdType"))
        assertEquals("Ann", input.getString("firstName"))
        assertEquals("Lee", input.getString("lastName"))
        assertEquals("Secret-123!", input.getString("password"))

        // The new account is signed in: the flow reports its identity, the sheet closes, and the
        // form is not sent again.
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.closed(activity) })
        assertEquals("C-3", SignInSheet.reportedCid())
        AppStart.idleUntil(1_000) { false }
        assertTrue(operations.none { it.getHeader("X-APOLLO-OPERATION-NAME") == "SignUp" })
    }
}
