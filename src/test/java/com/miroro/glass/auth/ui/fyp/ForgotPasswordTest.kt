package com.miroro.glass.auth.ui.fyp

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.login.SignedInApp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.miroro.android.seller.AppStart
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.SignInCredentials
import com.miroro.glass.auth.domain.AuthPreference
import com.miroro.glass.auth.domain.LoginOptionsResult
import auth.mapper.AuthMethod
import auth.mapper.CredentialType
import com.miroro.glass.auth.domain.VerificationType
import com.miroro.glass.auth.ui.extra.SessionTimeoutFragment
import app.auth2.AuthComponent
import app.auth3.Outcome
import app.module3.ApiRegistry
import auth.mapper.UserIdentity
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import com.miroro.glass.auth.ui.mellero.otpgenerate.OtpGenerateFragmentV2
import com.miroro.glass.auth.ui.signIn.EnterOtpCodeFragment
import com.miroro.glass.auth.ui.signIn.EnterPasswordFragment
import com.miroro.glass.auth.ui.signIn.LoginFragment
import com.miroro.glass.auth.ui.signIn.SignInSheet
import com.miroro.glass.auth.ui.signIn.retype
import com.miroro.glass.auth.ui.views.PasscodeView
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import networkdefaults.LocalServer
import networkdefaults.jsonAnswer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import com.miroro.glass.auth.ui.signIn.SignInSheet.shows
import seller.orderdetails.SignedInOrder

/**
 * Forgot password: the sheet's reset button asks for the reset options of the typed e-mail
 * (GetResetOptions); the code goes out for the option chosen on the send-code screen, the code
 * typed on the code screen is checked for it, and the new password typed on the screen that the
 * accepted code opens is set (ResetPassword).
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @get:Rule
    val local = LocalServer()

    private inline fun <reified F : Fragment> FragmentActivity.screen(): F? = SignInSheet.screen(this)

    private fun RecordedRequest.input(): JSONObject = JSONObject(body.readUtf8()).getJSONObject("variables").getJSONObject("input")

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theResetOptionsOfTheTypedEmailThenTheCodeOfTheChosenOption() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                return when (request.getHeader("X-APOLLO-OPERATION-NAME")) {
                    "GetResetOptions" -> jsonAnswer("""{"data":{"getResetOptions":{"errors":[],"resetOptions":{"loginId":"ann@shop.example",
                        "loginIdType":"EMAIL","emailId":"ann@shop.example","phoneNumber":null,"maskedPhoneNumberDetails":null,
                        "resetPhoneLastFour":null,"loginMaskedEmailId":"a**@shop.example","phoneResetAvailable":false,"emailResetAvailable":true}}}}""")
                    "GenerateOTP" -> jsonAnswer("""{"data":{"generateOTP":{"errors":[],"otpResult":{"receiptId":"R-7","otpOperation":"OTP_EMAIL_RESET","otherAccountsWithPhone":0}}}}""")
                    "ValidateOtpGraphQL" -> jsonAnswer("""{"data":{"validateOTP":{"errors":[],"otpResult":{"allowSkipResetPassword":false,
                        "otpOperation":"OTP_EMAIL_RESET","multiFactorInfo":null}}}}""")
                    "ResetPassword" -> jsonAnswer("""{"data":{"resetPassword":{"errors":[],"wcpAuthCode":null,"auth":{"loginId":"ann@shop.example",
                        "loginIdType":"EMAIL","emailId":"ann@shop.example","cid":"C-8","authCode":null,"identityToken":"ID-8","phoneNumber":null,
                        "firstName":"Ann","lastName":"Lee","isAssociate":false},"phoneInfo":null}}}""")
                    else -> jsonAnswer("""{"data":null,"errors":[{"message":"unexpected"}]}""")
                }
            }
        }
        local.start()
        AppStart.goOnline()
        val activity = SignInSheet.open()

        val signIn = activity.screen<LoginFragment>()!!
        SignedInOrder.type(SignInSheet.reach(signIn.textField.editText), "ann@shop.example")
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        signIn.requireView().findViewById<View>(R.id.first_button)!!.performClick()
        val options = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GetResetOptions", options.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("ann@shop.example", options.input().getString("loginId"))

        // The send-code screen offers the account's reset option; its button sends the code.
        val send = { activity.screen<OtpGenerateFragmentV2>()?.view?.findViewById<View>(R.id.otp_generate_submit) }
        assertTrue(AppStart.idleUntil(5_000) { send()?.isShown == true })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        send()!!.performClick()
        val code = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GenerateOTP", code.getHeader("X-APOLLO-OPERATION-NAME"))
        val codeInput = code.input()
        assertEquals("ann@shop.example", codeInput.getString("loginId"))
        assertEquals("OTP_EMAIL_RESET", codeInput.getString("otpOperation"))

        // The code typed on the code screen is checked for the address and the option.
        val cells = { SignInSheet.fragments(activity).mapNotNull { it.view?.findViewById<PasscodeView>(R.id.passcode_field) }.firstOrNull { it.isShown } }
        assertTrue(AppStart.idleUntil(5_000) { cells() != null })
        // Its submit reads what it does.
        val codeScreen = SignInSheet.fragments(activity).first { it.view?.findViewById<View>(R.id.passcode_field)?.isShown == true }
        SignInSheet.reach(codeScreen.requireView().findViewById<View>(R.id.submit_passcode_cta)!!)
        assertEquals(listOf("Continue"), SignInSheet.words(codeScreen, R.id.submit_passcode_cta))
        // The link after the address says what it does (it sends another code), drawn.
        val description = SignInSheet.reach(codeScreen.requireView().findViewById<TextView>(R.id.tv_description)!!) as TextView
        assertTrue(description.text.toString(), description.text.endsWith("  Get a new code") && SignedInApp.wordDrawn(description))
        // A finger on that link, then on Resend code, each sends a new code for the address and the option, as the first send did.
        fingerOnWords(description, "Get a new code")
        val newCode = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GenerateOTP", newCode.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals(listOf("ann@shop.example", "OTP_EMAIL_RESET"), newCode.input().let { listOf(it.getString("loginId"), it.getString("otpOperation")) })
        SignedInOrder.finger(SignInSheet.reach(codeScreen.requireView().findViewById<View>(R.id.send_another_code_txt_view)!!))
        val resent = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GenerateOTP", resent.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals(listOf("ann@shop.example", "OTP_EMAIL_RESET"), resent.input().let { listOf(it.getString("loginId"), it.getString("otpOperation")) })
        cells()!!.otpEntries.forEachIndexed { i, cell -> SignedInOrder.type(SignInSheet.reach(cell), "520417"[i].toString()) }
        assertTrue(AppStart.idleUntil(5_000) { operations.isNotEmpty() })
        val check = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("ValidateOtpGraphQL", check.getHeader("X-APOLLO-OPERATION-NAME"))
        val checkInput = check.input()
        assertEquals("ann@shop.example", checkInput.getString("loginId"))
        assertEquals("520417", checkInput.getString("otpCode"))
        assertEquals("OTP_EMAIL_RESET", checkInput.getString("otpOperation"))

        // The accepted code opens the new-password screen; its new password goes out for the
        // address and the option that the code was checked for.
        val newPassword = { activity.screen<SignInOrCreatePasswordFragment>()?.view?.takeIf { it.isShown } }
        assertTrue(AppStart.idleUntil(5_000) { newPassword() != null })
        // Nothing is flagged before the seller types; its button pressed with nothing typed flags the field and sends nothing.
        fun flagged(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is com.google.android.material.textfield.TextInputLayout -> listOfNotNull(view.error?.toString())
            view is android.view.ViewGroup -> (0 until view.childCount).flatMap { flagged(view.getChildAt(it)) }
            else -> emptyList()
        }
        assertEquals(emptyList<String>(), flagged(newPassword()!!))
        val field = newPassword()!!.findViewById<TextField>(R.id.password_field)!!
        SignedInOrder.finger(newPassword()!!.findViewById(R.id.passwordContainer)!!)
        assertTrue(AppStart.idleUntil(5_000) { field.error != null })
        assertTrue(AppStart.shownTexts(activity).toString(), AppStart.shownTexts(activity).contains(field.error.toString()))
        assertEquals(null, operations.poll(1, TimeUnit.SECONDS))
        SignedInOrder.type(field.editText, "Fresh-Pass-42")
        // The field is labelled with what it holds, drawn above the typed password; the button below it reads Continue.
        assertEquals("New password", field.hint?.toString())
        assertTrue(SignedInApp.wordDrawn(SignInSheet.reach(field)))
        assertEquals(listOf("Continue"), SignInSheet.words(activity.screen<SignInOrCreatePasswordFragment>(), R.id.passwordContainer))
        SignedInOrder.finger(newPassword()!!.findViewById(R.id.passwordContainer)!!)
        val reset = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("ResetPassword", reset.getHeader("X-APOLLO-OPERATION-NAME"))
        val resetInput = reset.input()
        assertEquals("ann@shop.example", resetInput.getString("loginId"))
        assertEquals("Fresh-Pass-42", resetInput.getString("password"))
        assertEquals("OTP_EMAIL_RESET", resetInput.getString("otpOperation"))

        // Signed in with the new password: the flow reports the identity and the sheet closes.
        assertTrue(AppStart.idleUntil(5_000) { activity.supportFragmentManager.findFragmentByTag("AuthBottomSheetDialogFragment") == null })
        val outcome = ApiRegistry.requireApi(AuthComponent::class.java).getAuthStateFlow().value
        assertEquals("C-8", ((outcome as Outcome.Success).result as UserIdentity).user?.cid)
    }

    /** A finger's tap on [words] of [text] (a link within it), as its window dispatches it to whatever lies there on top. */
    private fun fingerOnWords(text: TextView, words: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val middle = text.text.indexOf(words).also { assertTrue("no \"$words\" in ${text.text}", it >= 0) } + words.length / 2
        val line = text.layout.getLineForOffset(middle)
        val at = IntArray(2).also { text.getLocationInWindow(it) }
        val x = at[0] + text.totalPaddingLeft + text.layout.getPrimaryHorizontal(middle) - text.scrollX
        val y = at[1] + text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f - text.scrollY
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            text.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The sheet opened for [email] with [errorType], as the sign-in screen takes it: it goes on to its screen [F]. */
    private inline fun <reified F : Fragment> openAt(
        email: String,
        errorType: Alert.AlertType,
        verificationType: VerificationType = VerificationType.UNKNOWN
    ): FragmentActivity {
        val activity = SignInSheet.open(AuthBottomSheetDialogArgs(signInCredentials = SignInCredentials(email),
            errorType = errorType, verificationType = verificationType, doAutoLogin = false))
        assertTrue(AppStart.idleUntil(5_000) { activity.screen<F>().shows() })
        return activity
    }

    /**
     * Serves the reset's operations ([validated]: whether a code is accepted; any other operation is
     * answered that the reset's token has expired), opens the sheet at the enter-email screen, and
     * sends the code for the typed address: the code screen opens for it.
     */
    private fun toCodeScreen(operations: LinkedBlockingQueue<RecordedRequest>, validated: Boolean): FragmentActivity {
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                return jsonAnswer(when (request.getHeader("X-APOLLO-OPERATION-NAME")) {
                    "GenerateOTP" -> """{"data":{"generateOTP":{"errors":[],"otpResult":{"receiptId":"R-9","otpOperation":"OTP_EMAIL_RESET","otherAccountsWithPhone":0}}}}"""
                    "ValidateOtpGraphQL" -> if (validated) """{"data":{"validateOTP":{"errors":[],"otpResult":{"allowSkipResetPassword":false,
                        "otpOperation":"OTP_EMAIL_RESET","multiFactorInfo":null}}}}"""
                        else """{"data":{"validateOTP":{"errors":[{"code":"OTP_INVALID","message":"The code is not valid"}],"otpResult":null}}}"""
                    else -> """{"data":null,"errors":[{"message":"The reset session has expired","extensions":{"code":"expired_token"}}]}"""
                })
            }
        }
        local.start()
        AppStart.goOnline()
        // The sheet opened for an account whose sign-in failed goes on to the enter-email screen.
        val activity = openAt<ForgotEnterEmailFragment>("ann@shop.example", Alert.AlertType.ALERT_ERROR)

        val view = activity.screen<ForgotEnterEmailFragment>()!!.requireView()
        SignInSheet.retype(view.findViewById<TextField>(R.id.email)!!.editText, "bob@shop.example")
        // Its submit shows its word, drawn; a finger's tap on it sends the code.
        assertEquals(listOf("Continue"), SignInSheet.words(activity.screen<ForgotEnterEmailFragment>(), R.id.submit))
        SignedInOrder.finger(view.findViewById(R.id.submit)!!)
        val code = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GenerateOTP", code.getHeader("X-APOLLO-OPERATION-NAME"))
        val input = code.input()
        assertEquals("bob@shop.example", input.getString("loginId"))
        assertEquals("OTP_EMAIL_RESET", input.getString("otpOperation"))
        // The code sent, the code screen opens for the typed address.
        assertTrue(AppStart.idleUntil(5_000) { activity.screen<ForgotEnterCodeFragment>().shows() })
        assertEquals("bob@shop.example", activity.screen<ForgotEnterCodeFragment>()!!.requireArguments().getString("email"))
        return activity
    }

    /** Types [code] on the code screen and submits it: the check goes out with it. */
    private fun submitCode(activity: FragmentActivity, operations: LinkedBlockingQueue<RecordedRequest>, code: String) {
        val screen = activity.screen<ForgotEnterCodeFragment>()!!.requireView()
        screen.findViewById<PasscodeView>(R.id.passcode_view)!!.otpEntries.forEachIndexed { i, cell -> cell.setText(code[i].toString()) }
        SignedInOrder.finger(screen.findViewById(R.id.progress_button)!!)
        val check = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("ValidateOtpGraphQL", check.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals(code, check.input().getString("otpCode"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun theEnterEmailScreenSendsTheCodeForTheTypedEmailAndARefusedCodeShowsTheError() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        val activity = toCodeScreen(operations, validated = false)
        // The code screen's submit and resend buttons show their words, drawn apart from their background; it
        // shows no other button, none without a word.
        val words = SignInSheet.words(activity.screen<ForgotEnterCodeFragment>(), R.id.progress_button, R.id.primary_button)
        assertTrue(words.toString(), words.none { it == null })
        val code = activity.screen<ForgotEnterCodeFragment>()!!.requireView()
        assertEquals(emptyList<View>(), SignedInOrder.wordless(code).filterIsInstance<android.widget.Button>())
        assertEquals(emptyList<View>(), SignInSheet.unbound(code))
        // Its Resend code sends the code again for the typed address.
        SignedInOrder.finger(code.findViewById(R.id.primary_button)!!)
        val again = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("GenerateOTP", again.getHeader("X-APOLLO-OPERATION-NAME"))
        val resent = again.input()
        assertEquals("bob@shop.example", resent.getString("loginId"))
        assertEquals("OTP_EMAIL_RESET", resent.getString("otpOperation"))

        // A refused code shows the screen's error message and stays on the screen.
        submitCode(activity, operations, "000000")
        val alert = { activity.screen<ForgotEnterCodeFragment>()?.view?.findViewById<Alert>(R.id.alert) }
        assertTrue(AppStart.idleUntil(5_000) { SignInSheet.inWindow(alert()) })
        assertTrue(AppStart.shownTexts(activity).toString(), AppStart.shownTexts(activity).contains(activity.getString(R.string.login_fragment_message_2)))
        assertTrue(activity.screen<ForgotEnterNewPasswordFragment>() == null)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theEnterPasswordScreensResetLinkOpensTheForgotPasswordScreen() {
        local.server.dispatcher = object : Dispatcher() { override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(404) }
        local.start()
        // The sheet opened for an account to sign in with its password shows the enter-password
        // screen; its reset link (no-response button) opens the forgot-password screen.
        val activity = openAt<EnterPasswordFragment>("ann@shop.example", Alert.AlertType.ALERT_INFO)
        // Its continue and reset link show their words, drawn apart from their background.
        assertEquals(listOf("Continue", "Forgot password"),
            SignInSheet.words(activity.screen<EnterPasswordFragment>(), R.id.continue_button, R.id.no_response_button))
        SignedInOrder.finger(activity.screen<EnterPasswordFragment>()!!.requireView().findViewById(R.id.no_response_button)!!)
        assertTrue(AppStart.idleUntil(5_000) { activity.screen<ForgotPasswordFragment>().shows() })
        assertEquals("ann@shop.example", activity.screen<ForgotPasswordFragment>()!!.requireArguments().getString("email"))
        // Its submit and switch buttons show their words.
        val words = SignInSheet.words(activity.screen<ForgotPasswordFragment>(), R.id.submit_button, R.id.switch_button)
        assertTrue(words.toString(), words.none { it == null })
    }

    /** Answers every GraphQL request with [answer] and keeps it in [operations]; the app is online. */
    private fun serve(operations: LinkedBlockingQueue<RecordedRequest>, answer: String) {
        local.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (!request.path!!.endsWith("/graphql")) return MockResponse().setResponseCode(404)
                operations += request
                return jsonAnswer(answer)
            }
        }
        local.start()
        AppStart.goOnline()
    }

    /** The first of [operations] named [name]. */
    private fun LinkedBlockingQueue<RecordedRequest>.next(name: String): RecordedRequest =
        generateSequence { poll(5, TimeUnit.SECONDS) }.first { it.getHeader("X-APOLLO-OPERATION-NAME") == name }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theForgotPasswordScreensContinueSendsTheResetForItsEmail() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        serve(operations, """{"data":{"generateOTP":{"errors":[],"otpResult":{"receiptId":"R-4","otpOperation":"OTP_EMAIL_RESET","otherAccountsWithPhone":0}}}}""")
        // The enter-password screen's reset link opens the forgot-password screen; its continue sends the reset of its e-mail.
        val activity = openAt<EnterPasswordFragment>("ann@shop.example", Alert.AlertType.ALERT_INFO)
        SignedInOrder.finger(activity.screen<EnterPasswordFragment>()!!.requireView().findViewById(R.id.no_response_button)!!)
        assertTrue(AppStart.idleUntil(5_000) { activity.screen<ForgotPasswordFragment>().shows() })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        activity.screen<ForgotPasswordFragment>()!!.requireView().findViewById<View>(R.id.submit_button)!!.performClick()
        val input = operations.next("GenerateOTP").input()
        assertEquals("ann@shop.example", input.getString("loginId"))
        assertEquals("OTP_EMAIL_RESET", input.getString("otpOperation"))
        // The reset sent, the e-mail-sent screen opens; its button, with its word, goes back to a fresh sign-in screen.
        assertTrue(AppStart.idleUntil(5_000) { activity.screen<ForgotEmailSentFragment>().shows() })
        assertEquals(listOf("Back to sign in"), SignInSheet.words(activity.screen<ForgotEmailSentFragment>(), R.id.button))
        SignedInOrder.finger(activity.screen<ForgotEmailSentFragment>()!!.requireView().findViewById(R.id.button)!!)
        assertTrue(AppStart.idleUntil(5_000) { activity.screen<LoginFragment>().shows() && activity.screen<ForgotEmailSentFragment>() == null })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theVerificationCodeScreenChecksTheTypedCode() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        serve(operations, """{"data":{"validateOTP":{"errors":[],"otpResult":{"allowSkipResetPassword":false,"otpOperation":"OTP_EMAIL_RESET","multiFactorInfo":null}}}}""")
        // The code typed on the verification code screen is checked for the address; the accepted code opens the new-password screen.
        val activity = openAt<EnterOtpCodeFragment>("ann@shop.example", Alert.AlertType.ALERT_WARNING, VerificationType.VERIFICATION)
        val screen = activity.screen<EnterOtpCodeFragment>()!!
        // Every shown control has its word and a handler, and what the screen hides stays hidden; its
        // resend shows its word and, where it lies below the window, the page scrolls to it.
        assertEquals(listOf<View>(), SignedInOrder.wordless(screen.requireView()) + SignInSheet.unbound(screen.requireView()))
        assertFalse(screen.binding.contactButton.isShown || screen.binding.passkeySignInView.isShown || screen.binding.codeField.isShown)
        SignInSheet.reach(screen.binding.resendButton)
        assertEquals(listOf("Resend code"), SignInSheet.words(screen, R.id.resend_button))
        screen.binding.passcodeView.otpEntries.forEachIndexed { i, cell -> SignedInOrder.type(SignInSheet.reach(cell), "735102"[i].toString()) }
        SignedInOrder.finger(SignInSheet.reach(screen.binding.submitButton))
        val input = operations.next("ValidateOtpGraphQL").input()
        assertEquals("ann@shop.example", input.getString("loginId"))
        assertEquals("735102", input.getString("otpCode"))
        assertEquals("OTP_EMAIL_RESET", input.getString("otpOperation"))
        assertTrue(AppStart.idleUntil(5_000) { activity.screen<ForgotEnterNewPasswordFragment>().shows() })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theVerificationCodeScreenForAPhoneNamesItsLastDigits() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        serve(operations, """{"data":{"validateOTP":{"errors":[],"otpResult":{"allowSkipResetPassword":false,"otpOperation":"OTP_PHONE_RESET","multiFactorInfo":null}}}}""")
        // The verification code screen opened for an account whose sign-in options name its phone.
        val options = LoginOptionsResult("4821", AuthPreference.PASSWORD, AuthMethod.PASSWORD, AuthPreference.PASSWORD, CredentialType.PASSWORD,
            canUsePhoneOTP = true, canUseEmailOTP = true, hasMoreAuthenticationFactor = false, otherAccountsWithPhone = 0, hasPasskeyOnProfile = false)
        val activity = SignInSheet.open(AuthBottomSheetDialogArgs(signInCredentials = SignInCredentials("ann@shop.example"), loginOptions = options,
            errorType = Alert.AlertType.ALERT_WARNING, verificationType = VerificationType.VERIFICATION, doAutoLogin = false))
        assertTrue(AppStart.idleUntil(5_000) { activity.screen<EnterOtpCodeFragment>().shows() })
        val screen = activity.screen<EnterOtpCodeFragment>()!!
        // Its message names the phone's last digits, drawn.
        SignInSheet.reach(screen.binding.messageText)
        assertEquals(listOf("Enter the code we sent to the phone ending in 4821 to reset your password"), SignInSheet.words(screen, R.id.messageText))
        // The code typed there is checked for the account's phone reset.
        screen.binding.passcodeView.otpEntries.forEachIndexed { i, cell -> SignedInOrder.type(SignInSheet.reach(cell), "318264"[i].toString()) }
        SignedInOrder.finger(SignInSheet.reach(screen.binding.submitButton))
        val input = operations.next("ValidateOtpGraphQL").input()
        assertEquals(listOf("ann@shop.example", "318264", "OTP_PHONE_RESET"), listOf(input.getString("loginId"), input.getString("otpCode"), input.getString("otpOperation")))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anExpiredResetShowsTheSessionTimeoutPageWhoseSignInButtonGoesBackToSignIn() {
        val operations = LinkedBlockingQueue<RecordedRequest>()
        // The accepted code of the enter-email reset opens the new-password screen.
        val activity = toCodeScreen(operations, validated = true)
        submitCode(activity, operations, "520417")
        assertTrue(AppStart.idleUntil(5_000) { activity.screen<ForgotEnterNewPasswordFragment>().shows() })
        assertEquals("bob@shop.example", activity.screen<ForgotEnterNewPasswordFragment>()!!.requireArguments().getString("email"))

        // The new password goes out and the service answers that the reset's token has expired.
        val newPassword = activity.screen<ForgotEnterNewPasswordFragment>()!!.requireView()
        SignedInOrder.type(newPassword.findViewById<TextField>(R.id.password_field)!!.editText, "Fresh-Pass-42")
        SignedInOrder.finger(newPassword.findViewById(R.id.btn_big_label)!!)
        val reset = operations.poll(5, TimeUnit.SECONDS)!!
        assertEquals("ResetPassword", reset.getHeader("X-APOLLO-OPERATION-NAME"))
        assertEquals("Fresh-Pass-42", reset.input().getString("password"))

        // The session-timeout page shows its words; its sign-in button leads back to the sign-in screen.
        assertTrue(AppStart.idleUntil(5_000) { activity.screen<SessionTimeoutFragment>().shows() })
        assertTrue(AppStart.shownTexts(activity).contains("Your session timed out"))
        assertEquals(listOf("Reset password again", "Back to sign in"),
            SignInSheet.words(activity.screen<SessionTimeoutFragment>(), R.id.progress_button, R.id.button))
        AppStart.tap(activity, "Back to sign in")
        assertTrue(AppStart.idleUntil(5_000) { activity.screen<LoginFragment>().shows() && activity.screen<SessionTimeoutFragment>() == null })
    }
}
