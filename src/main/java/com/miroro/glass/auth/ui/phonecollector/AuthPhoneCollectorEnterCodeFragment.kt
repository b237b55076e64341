/*
 * Shows the screen where the user types a verification code sent for their phone number and either
 * checks that code or asks for a new one. onCreateView inflates the binding, and onViewCreated
 * fills in the text, wires the listeners and observes three view-model streams. Requests go to
 * PhoneCollectorViewModel, and their results go to the validate and generate handler classes.
 * Signed-in users type into passcodeView and other users into passcodeField, and submitOtp checks
 * whichever one is showing. Each request starts concurrentTracker first.
 */
package com.miroro.glass.auth.ui.phonecollector

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth2.AuthComponent
import app.bottomsheet.BottomSheetUtils
import com.miroro.analytics.schema.PageEnum
import com.miroro.android.seller.R
import com.miroro.glass.auth.databinding.AuthFragmentForgotEnterCodeBinding
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.ui.views.PasscodeView
import glass.platform.performance.PerformanceTracker
import glass.platform.performance.PerformanceTrackerImpl
import glass.platform.performance.PerformanceTracking
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import app.auth.nav.AuthPhoneCollectorEnterCodeFragmentArgs
import app.auth.otp.PhoneCollectorViewModel
import app.auth.nav.AuthPhoneCollectorGenerateOtpHandler
import app.auth.nav.AuthPhoneCollectorValidateOtpHandler
import app.result.Result2
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.styledtext.Spans
import app.styledtext.SpanTextFactory
import app.styledtext.StyledString
import app.styledtext.SpannableText
import app.styledtext.StringsHelper.getFormatted as localizedFormat
import app.styledtext.StringsHelper.getString as localizedString
import app.ui2.HintAccessibilityDelegate
import app.ui2.TextValidators
import app.ui2.AccessibilityHelpers
import kotlin.reflect.KProperty

/**
 * Entering Code portion of phone number collection
 */
public class AuthPhoneCollectorEnterCodeFragment() : PhoneCollectorBaseFragment(), PerformanceTracking by PerformanceTrackerImpl() {
    internal val viewModel: PhoneCollectorViewModel by viewModels()
    internal val navArgs: AuthPhoneCollectorEnterCodeFragmentArgs by navArgs()
    /**
     * Bound to the view lifecycle, so onCreateView must assign it before any other code reads it.
     */
    internal var binding: AuthFragmentForgotEnterCodeBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * Shared by every request path: onViewCreated ends its first phase, and each call to validate
     * or generate restarts it.
     */
    internal val concurrentTracker = PerformanceTracker.ConcurrentPerformanceTracker(false)

    override fun getPage(): PageEnum = PageEnum.enterVerificationCode

    /**
     * Picks the flow label used for back and close handling and for tracking pairs, for example
     * "fyp" when the screen was not opened from sign-in.
     */
    internal val flowName: String
        get() = when (navArgs.isFromSignIn) {
            true -> "signInWithEmailOTP"
            false -> "fyp"
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AuthFragmentForgotEnterCodeBinding.inflate(inflater, container, false)
        // Hides the bottom-sheet navigation while this screen is showing; scrollView is the root
        // that is returned.
        BottomSheetUtils.setNavVisible(this, false)
        return binding.scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorSource = "phoneCollector"

        // sets header
        setTitle(localizedString(R.string.otp_auth_args))

        // sets text on views
        binding.titleText.text = getTitleText()
        binding.progressButton.text = localizedString(R.string.auth_phone_collector_enter_code_fragment_text)
        // Without this movement method, the tappable "action" span that getTitleText builds would
        // not react to clicks.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        // The dismiss button is set up only when a dismiss label was passed; otherwise its
        // visibility stays as the layout defines it.
        navArgs.dismissButtonText?.let {
            binding.submitButton.isVisible = true
            binding.submitButton.text = it
            binding.submitButton.setOnClickListener { dismissBottomSheet() }
        }
        binding.passcodeField.label = localizedString(R.string.auth_phone_collector_enter_code_fragment_label)

        // sets on click listeners
        binding.progressButton.setOnClickListener {
            submitOtp()
        }

        // Gaining focus logs the loading event, while both gaining and losing focus are tracked as
        // input events.
        binding.passcodeField.editText.setOnFocusChangeListener { _, it ->
            if (it) {
                logAnalyticsLoadingEvent()
            }
            trackInputFocus(it, Event.TAP_INPUT_VERIFICATION_CODE)
        }
        binding.primaryButton.setOnClickListener {
            resendCode()
        }
        // Signed-in users get secondGroup, which holds passcodeView, in place of fourthGroup;
        // submitOtp relies on the same check to know which input to read.
        if (isAuthenticated()) {
            binding.run {
                fourthGroup.isVisible = false
                secondGroup.isVisible = true
            }
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // the handlers never touch a stale binding.
        viewModel.navigationEvents.observe(viewLifecycleOwner, ::navigate)
        viewModel.validateOtpResult.observe(viewLifecycleOwner, ::onValidateOtp)
        viewModel.generateOtpResult.observe(viewLifecycleOwner, ::onGenerateOtp)

        // Set up page analytics
        ApiRegistry.require(PageTracker::class.java).bindFragmentEvents(this, {
            host({ requireActivity() })
            context(authEntryContext())
            page(getPage())
            output {
                // The page event depends on which view has focus; when neither the passcode view
                // nor the resend button has focus, no output is emitted.
                when {
                    binding.passcodeView.hasFocus() -> copy(pair = Provided(Event.TAP_INPUT_VERIFICATION_CODE), spans = Provided())
                    binding.primaryButton.hasFocus() -> copy(pair = Provided(Event.TAP_RESEND_VERIFICATION_CODE), spans = Provided())
                    else -> null
                }
            }
        })
        setupBackAndCloseListeners(flowName, navArgs.phoneStatus)

        // Marks the end of the appearance phase and opens the render phase, which the handlers can
        // later close.
        concurrentTracker.endPhase("viewAppeared")
        concurrentTracker.startPhase("renderPage")
    }

    private fun getTitleText(): CharSequence {
        // An extra paragraph is shown ahead of the body when the user is logged in
        val uniqueAccountText = if (ApiRegistry.get(AuthComponent::class.java).isLoggedIn()) localizedString(R.string.otp_auth_unique_account_text) + "\n\n" else ""
        // Fills the three named placeholders of the template: the optional paragraph, the bolded
        // last four digits of the phone number, and the clickable change-number action.
        return Spans.format(
            R.string.auth_phone_collector_enter_code_fragment_create,
            SpanTextFactory.create("uniqueAccountPhoneNumber", uniqueAccountText),
            SpanTextFactory.create(
                "phoneNumber",
                localizedFormat(R.string.auth_phone_collector_enter_code_fragment_localized_format, "lastFourDigits" to TextValidators.lastFourCharacters(navArgs.phoneNumber)),
                SpannableText.bold
            ),
            StyledString.of("action", localizedString(R.string.otp_verification_fragment_localized_string)) { view: View ->
                pageTrack(
                    Event.TAP_CHANGE_PHONE_NUMBER
                )
                // Writes a flag into the previous screen's saved state so that screen can read it
                // on return; the !! throws if there is no previous back-stack entry.
                view.findNavController().previousBackStackEntry!!.savedStateHandle["needToNotDismiss"] =
                    true

                findNavController().previousBackStackEntry!!.savedStateHandle["CLOSE_IDENTIFIER"] = AuthPhoneCollectorFragment::class.java.name

                // Goes back to the previous screen after both saved-state values are in place.
                findNavController().navigateUp()
            },
        )
    }

    /**
     * Hides the keyboard and then validates the input that is showing. For typed codes, an empty
     * entry gets the required error, and a wrong length such as "12345" gets the code error. Only
     * exactly six characters start the tracker and send the request; the characters themselves are
     * not checked here.
     */
    fun submitOtp() {
        hideKeyboard()
        if (isAuthenticated()) {
            // runIfPasscodeValid decides whether validateOtp runs with the passcode view's input.
            runIfPasscodeValid(binding.passcodeView.input, ::validateOtp)
        } else {
            val code = AccessibilityHelpers.getText(binding.passcodeField)
            if (code.isEmpty()) {
                showError(localizedString(R.string.validate_email_otp_submit_click_required_error))
            } else {
                if (code.length != 6) {
                    showError(localizedString(R.string.verification_code_click_error))
                } else {
                    concurrentTracker.start()
                    viewModel.validateOtp(navArgs.email, code, GraphQlOtpOperation.OTP_PHONE_COLLECT)
                }
            }
        }
    }

    /** Requests a new code for the same e-mail, timed like a code check. */
    fun resendCode() {
        concurrentTracker.start()
        viewModel.generateOtp(navArgs.email, GraphQlOtpOperation.OTP_PHONE_COLLECT)
    }

    /**
     * Reports how long the page took until its code input was first focused. The page tracker
     * emits once per run, so later focus changes report nothing.
     */
    private fun logAnalyticsLoadingEvent() {
        // Sends the page view with the phone status and the flow name as extra pairs.
        trackPage(getPage(), authEntryContext()) {
            it.addPairs(*buildTrackingPairs(navArgs.phoneStatus, flowName))
        }
    }

    /** Checks a complete code from the passcode view, timing the request like the field's path. */
    private fun validateOtp(code: String) {
        concurrentTracker.start()
        viewModel.validateOtp(navArgs.email, code, GraphQlOtpOperation.OTP_PHONE_COLLECT)
    }

    /**
     * Base-class hook that returns this layout's code field.
     */
    override fun getFourthField(): TextField? = binding.passcodeField

    override fun getPasscodeView(): PasscodeView? = binding.passcodeView

    /**
     * Shows the message on the field and replaces its accessibility delegate, so screen readers
     * announce the label together with the error. Focus then moves back to the input after a
     * delay.
     */
    fun showError(message: String) {
        binding.passcodeField.error = message
        binding.passcodeField.editText.accessibilityDelegate = HintAccessibilityDelegate(localizedString(R.string.auth_phone_collector_enter_code_fragment_accessibility_delegate), message)
        AccessibilityHelpers.focusDelayed(binding.passcodeField.editText)
    }

    /** Handles the states of the code check. */
    fun onValidateOtp(result: Result2<*>) = AuthPhoneCollectorValidateOtpHandler(this)(result)

    /** Handles the states of a request for a new code. */
    fun onGenerateOtp(result: Result2<*>) = AuthPhoneCollectorGenerateOtpHandler(this)(result)

    override fun getAlert(): Alert = binding.alert

    /**
     * The views the base class works on as a group: the code field, both buttons and the title.
     */
    override fun getFieldViews(): List<View> =
        listOf(binding.passcodeField, binding.progressButton, binding.primaryButton, binding.titleText)

    /**
     * Exposes a reference to the binding property for Java callers, as the property's own comment
     * describes.
     */
    companion object {
        /** The fragment's view binding property, as its Java click listeners read it. */
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = arrayOf(AuthPhoneCollectorEnterCodeFragment::binding)
    }
}
