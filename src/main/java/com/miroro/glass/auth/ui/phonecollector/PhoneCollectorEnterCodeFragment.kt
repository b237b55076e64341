/*
 * Shows the screen where the user types a one-time code sent to a phone number or email address,
 * and submits or re-requests that code through the shared view model. onViewCreated chooses the
 * title, message and button labels from the operation, wires the buttons, and observes three view
 * model streams. Code-check results go to onValidateOtp and new-code results to onGenerateOtp.
 * handleSubmitClick reads the passcode view when authenticated and the text field otherwise, and
 * calls validateOtp only for an acceptable code. The progress button, the inline resend link and
 * resendCode all call generateOtp with the same email and operation.
 */
package com.miroro.glass.auth.ui.phonecollector

import analytics.pageview.PageTracker
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.module3.ApiRegistry
import app.auth2.AuthComponent
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.databinding.AuthFragmentForgotEnterCodeBinding
import com.miroro.glass.auth.ui.views.PasscodeView
import glass.platform.performance.PerformanceTracker
import glass.platform.performance.PerformanceTrackerImpl
import glass.platform.performance.PerformanceTracking
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import app.auth.nav.PhoneCollectorEnterCodeFragmentArgs
import app.auth.otp.PhoneCollectorViewModel
import app.auth.nav.PhoneCollectorGenerateOtpHandler
import app.auth.nav.PhoneCollectorValidateOtpHandler
import app.result.Result2
import app.styledtext.SpanTextFactory
import app.styledtext.Spans
import app.styledtext.SpannableText
import app.styledtext.StringsHelper
import app.styledtext.StyledString
import app.ui2.AccessibilityHelpers
import app.ui2.HintAccessibilityDelegate
import app.ui2.TextValidators

class PhoneCollectorEnterCodeFragment : PhoneCollectorBaseFragment(), PerformanceTracking by PerformanceTrackerImpl() {
    val viewModel by viewModels<PhoneCollectorViewModel>()

    val navArgs: PhoneCollectorEnterCodeFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView and scoped to the view lifecycle, so every method that reads
     * binding is meant to run only while the view exists.
     */
    internal var binding by LifecycleProperty<AuthFragmentForgotEnterCodeBinding> { viewLifecycleOwner.lifecycle }

    /**
     * onViewCreated ends its "viewAppeared" phase and starts "renderPage", and handleSubmitClick
     * calls start() just before each validateOtp request.
     */
    internal val concurrentTracker = PerformanceTracker.ConcurrentPerformanceTracker(false)

    override fun getPage(): PageEnum = PageEnum.enterVerificationCode

    /** Handles the states of the code check. */
    fun onValidateOtp(result: Result2<*>) = PhoneCollectorValidateOtpHandler(this)(result)

    /** Handles the states of a request for a new code. */
    fun onGenerateOtp(result: Result2<*>) = PhoneCollectorGenerateOtpHandler(this)(result)

    override fun getAlert(): Alert {
        return binding.alert
    }

    /**
     * Besides showing the message under the field, this swaps the input's accessibility delegate
     * so the error description and message are attached to it, then moves focus there after a
     * delay so the error is reached.
     */
    fun showFieldError(message: String?) {
        binding.passcodeField.error = message
        binding.passcodeField.editText.setAccessibilityDelegate(
            HintAccessibilityDelegate(
                StringsHelper.getString(R.string.auth_passcode_error_description),
                message
            )
        )
        AccessibilityHelpers.focusDelayed(binding.passcodeField.editText)
    }

    override fun getPasscodeView(): PasscodeView = binding.passcodeView

    override fun getFourthField(): TextField = binding.passcodeField

    override fun getFieldViews(): List<View> = listOf(
        binding.passcodeField,
        binding.progressButton,
        binding.primaryButton,
        binding.titleText
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment manager, which adds the returned
        // view itself.
        binding = AuthFragmentForgotEnterCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorSource = "phoneCollector"
        val isLoggedIn = ApiRegistry.require(AuthComponent::class.java).isLoggedIn()
        // For a logged-in user the phone message begins with the existing-account sentence and a
        // blank line. Otherwise the placeholder is filled with an empty string. It is used only in
        // the phone branch.
        val prependString = if (isLoggedIn) {
            StringsHelper.getString(R.string.auth_generic_use_existing_account) + "\n\n"
        } else {
            ""
        }
        // Operations 3 and 5 verify a phone number, the others an email address
        when (navArgs.otpOperation.ordinal) {
            // The branch depends on enum declaration order, so reordering the operation constants
            // changes which copy is shown.
            3, 5 -> {
                showContent(
                    title = StringsHelper.getString(R.string.auth_phone_verification_title),
                    message = Spans.format(
                        R.string.auth_phone_verification_subtitle_message,
                        SpanTextFactory.create("uniqueAccountPhoneNumber", prependString),
                        SpanTextFactory.create("phoneNumber",
                            StringsHelper.getFormatted(R.string.auth_resend_phone_value_format, "lastFourDigits" to TextValidators.lastFourCharacters(navArgs.phoneNumber)),
                            SpannableText.bold
                        ),
                        StyledString.Factory.of("action", StringsHelper.getString(R.string.auth_phone_verification_resend_code)) {
                            // Even in the phone branch, the resend link sends navArgs.email. The
                            // link is clickable only because showContent sets LinkMovementMethod
                            // on the message view.
                            viewModel.generateOtp(navArgs.email, navArgs.otpOperation)
                        }
                    ),
                    primaryButtonText = StringsHelper.getString(R.string.auth_phone_verification_use_new_phone_number),
                    secondaryButtonText = navArgs.dismissButtonText,
                )
            }
            else -> {
                // In this branch the progress button is labelled as a resend. Its click handler,
                // set below, requests a new code in both branches.
                showContent(
                    title = StringsHelper.getString(R.string.auth_verification_title),
                    message = Spans.format(R.string.auth_verification_subtitle_message,
                        SpanTextFactory.create("emailAddress", navArgs.email, SpannableText.bold)),
                    primaryButtonText = StringsHelper.getString(R.string.auth_button_text_resend_code),
                    secondaryButtonText = navArgs.dismissButtonText,
                )
            }
        }

        // The secondary button submits the entered code. Dismissal is handled by submitButton in
        // showContent.
        binding.secondaryButton.setOnClickListener { handleSubmitClick() }

        binding.thirdGroup.visibility = View.GONE
        binding.firstGroup.visibility = View.VISIBLE

        binding.passcodeField.label = StringsHelper.getString(R.string.auth_passcode)
        binding.progressButton.setOnClickListener {
            viewModel.generateOtp(navArgs.email, navArgs.otpOperation)
        }

        AccessibilityHelpers.setOnFocusListener(binding.passcodeField) { handleSubmitClick() }

        // Authenticated users get the second group, and handleSubmitClick then reads passcodeView
        // instead of passcodeField, so the visible input and the one validated match.
        if (isAuthenticated()) {
            binding.fourthGroup.visibility = View.GONE
            binding.secondGroup.visibility = View.VISIBLE
        }

        // Observing with viewLifecycleOwner ties each observer to the current view, so observers
        // are not stacked when the view is recreated.
        viewModel.navigationEvents.observe(viewLifecycleOwner, ::navigate)
        viewModel.validateOtpResult.observe(viewLifecycleOwner, ::onValidateOtp)
        viewModel.generateOtpResult.observe(viewLifecycleOwner, ::onGenerateOtp)
        ApiRegistry.get(PageTracker::class.java).bindFragmentEvents(
            this,
            { },
        )

        setupBackAndCloseListeners(
            navArgs.referrer,
            navArgs.phoneStatus)

        concurrentTracker.endPhase("viewAppeared")
        concurrentTracker.startPhase("renderPage")
    }

    fun showContent(
        title: String,
        message: SpannableString,
        primaryButtonText: String,
        secondaryButtonText: String,
    ) {
        setTitle(title)
        binding.titleText.text = message
        binding.progressButton.text = primaryButtonText
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()

        // With empty dismiss text the submit button keeps its layout visibility and gets no
        // listener. Otherwise it is shown and pops this fragment off the back stack.
        if (secondaryButtonText.isNotEmpty()) {
            binding.submitButton.visibility = View.VISIBLE
            binding.submitButton.text = secondaryButtonText
            binding.submitButton.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
        }
    }

    /** Requests a new code for the same e-mail and operation, as the progress button does. */
    fun resendCode() {
        viewModel.generateOtp(navArgs.email, navArgs.otpOperation)
    }

    fun handleSubmitClick() {
        hideKeyboard()

        if (isAuthenticated()) {
            // An incomplete passcode shows an alert and sends no request.
            val isPasscodeComplete = binding.passcodeView.isComplete()

            if (isPasscodeComplete) {
                val passcode = binding.passcodeView.input
                concurrentTracker.start()
                viewModel.validateOtp(navArgs.email, passcode, navArgs.otpOperation)
            } else {
                showAlert(StringsHelper.getString(R.string.auth_otp_error))
            }
        } else {
            val otp = binding.passcodeField.getFieldText()

            // Only the length is checked. For example, "" shows the hint, "12345" shows the
            // invalid-code error, and any six characters such as "123456" start the tracker and
            // are sent for validation.
            when (otp.length) {
                0 -> {
                    showFieldError(StringsHelper.getString(R.string.auth_passcode_hint))
                }
                6 -> {
                    concurrentTracker.start()
                    viewModel.validateOtp(navArgs.email, otp, navArgs.otpOperation)
                }
                else -> {
                    showFieldError(StringsHelper.getString(R.string.auth_passcode_valid_error))
                }
            }
        }
    }
}
