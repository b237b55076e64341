/*
 * Runs the step-up screen that sends a one-time code to the user's phone. It inflates a view
 * binding, fills in the terms link, the masked-number description and the optional step label, and
 * shows a fallback button when the session response allows it. Taps go to the send and resend
 * click listeners, and analytics attach through the registry's page tracker. The view model's two
 * streams close the loop: send results go to the state handler and navigation directions go to the
 * navigation handler. The binding is tied to the view lifecycle, so it must be assigned in
 * onCreateView before onViewCreated reads it.
 */
package com.miroro.glass.auth.ui.stepup.otpauth

import analytics.pageview.PageTracker
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.module3.ApiRegistry
import app.bottomsheet.BottomSheetUtils
import com.miroro.android.seller.R
import com.miroro.glass.auth.ui.stepup.StepUpBaseFragment
import databinding.StepupFragmentRequestOtpBinding
import lifecycle.LifecycleProperty
import auth.otp.StepUpRequestOtpViewModel
import app.scanner.ui.ScannerActionLambda
import app.seller.sheet.BaseFragmentClickHandler
import app.auth.stepup2.RequestOtpAnalyticsTracker
import app.auth.stepup2.RequestOtpNavigationHandler
import app.auth.stepup2.RequestOtpStateHandler
import app.result.Result2
import androidx.navigation.NavDirections
import app.auth.stepup2.StepUpRequestOtpFragmentArgs
import app.auth.stepup2.StepUpResendOtpClickListener
import app.auth.stepup2.StepUpSendOtpClickListener
import app.styledtext.SpanTextFactory
import app.styledtext.SpannableText
import app.styledtext.Spans
import app.styledtext.StringsHelper
import app.ui2.TextValidators

class StepUpRequestOtpFragment : StepUpBaseFragment() {

    /**
     * Supplies phoneChallengeResponse, from which the client context and session response are read
     * in onViewCreated.
     */
    internal val navArgs: StepUpRequestOtpFragmentArgs by navArgs()

    // Uses the injected factory when present, otherwise the fragment's default one.
    @get:JvmName("getViewModel")
    internal val viewModel: StepUpRequestOtpViewModel by viewModels {
        viewModelFactory ?: defaultViewModelProviderFactory
    }

    /**
     * Scoped to the view lifecycle, so it is valid only between onCreateView and the view's
     * destruction.
     */
    internal var binding: StepupFragmentRequestOtpBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    override fun getAlertView() = binding.alert

    /**
     * Only the send button is listed; the fallback button is not included.
     */
    override fun getInteractiveViews() = listOf((binding.sendCodeButton))

    override fun getVerificationMethod() = "phone"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false leaves attaching the view to the container to the fragment manager.
        binding = StepupFragmentRequestOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.termsText.text = Spans.format(
            R.string.step_up_request_otp_fragment_text_2, SpanTextFactory.create(
                "termsAndConditionsUrl",
                StringsHelper.getString(R.string.step_up_request_otp_fragment_resolve),
                SpannableText.Companion.SpanFactories.ofSpan(ScannerActionLambda(this, 1))
            )
        )
        // Without a link movement method the clickable span in the terms text would not react to
        // taps.
        binding.termsText.movementMethod = LinkMovementMethod()

        val clientContext = navArgs.phoneChallengeResponse.clientContext
        val response = navArgs.phoneChallengeResponse.sessionResponse
        // The whole masked string goes to the send listener below, while only its last four
        // characters appear in the description.
        val lastFourDigits = response.viewData.maskedPhoneNumber.toString()
        binding.otpDescription.text = StringsHelper.getFormatted(
            R.string.step_up_request_otp_fragment_text,
            "lastFourDigits" to TextValidators.lastFourCharacters(lastFourDigits)
        )

        // The flag is nullable, so both null and false leave the fallback button and label at
        // their layout visibility with no listener.
        if(response.viewData.kbFallbackAllowed == true) {
            binding.tryAnotherWayButton.visibility = View.VISIBLE
            binding.tryAnotherWayLabel.visibility = View.VISIBLE
            binding.tryAnotherWayButton.setOnClickListener(
                StepUpResendOtpClickListener(
                    this,
                    clientContext,
                )
            )
        }

        // Null and empty labels are both skipped, so the label view is never shown blank.
        if (!clientContext.stepLabel.isNullOrEmpty()) {
            binding.stepLabelText.text = clientContext.stepLabel
            binding.stepLabelText.visibility = View.VISIBLE
        }

        binding.sendCodeButton.setOnClickListener(
            StepUpSendOtpClickListener(
                this,
                lastFourDigits,
                clientContext,
            )
        )

        BottomSheetUtils.addRightActionListener(
            this,
            BaseFragmentClickHandler(this, 1),
        )

        bindResendButton("sendCode", binding.sendCodeButton)
        bindResendButton("tryAnotherWay", binding.tryAnotherWayButton)

        ApiRegistry.getApi(PageTracker::class.java).bindFragmentEvents(this, RequestOtpAnalyticsTracker(this))

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and each
        // new view gets a fresh observer.
        viewModel.messageResult.observe(viewLifecycleOwner, ::generateOtp)
        viewModel.stateFlow.observe(viewLifecycleOwner, ::navigate)
    }

    /** Progress and outcome of sending the code. */
    private fun generateOtp(result: Result2<String>) = RequestOtpStateHandler(this).invoke(result)

    /** Moves on to the step that sending the code led to. */
    private fun navigate(directions: NavDirections) = RequestOtpNavigationHandler(this).invoke(directions)

    companion object
}
