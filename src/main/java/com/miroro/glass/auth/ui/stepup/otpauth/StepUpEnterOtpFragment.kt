package com.miroro.glass.auth.ui.stepup.otpauth

import android.os.Bundle
import kotlin.reflect.KProperty
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.stepup.StepUpContainerViewModel
import com.miroro.glass.auth.R
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.databinding.StepupFragmentEnterOtpBinding
import com.miroro.glass.auth.service.wire.IdentityPayload
import com.miroro.glass.auth.service.wire.MetaData
import com.miroro.glass.auth.service.wire.ValidateOtpRequest
import com.miroro.glass.auth.ui.stepup.StepUpBaseFragment
import com.miroro.glass.auth.ui.views.PasscodeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import app.bottomsheet.BottomSheetUtils
import lifecycle.LifecycleProperty
import app.auth.listeners.StepUpOtpClickListener
import auth.otp.StepUpEnterOtpViewModel
import auth.otp.ValidateOtpService
import app.auth.stepup2.OtpProgressStateHandler
import app.auth.stepup2.OtpValidationResultHandler
import app.result.Result2
import auth.mapper.ValidateOtpResultV2
import app.auth.util.PageNames
import analytics.pageview.PageTracker
import app.module3.ApiRegistry
import app.seller.sheet.BaseFragmentClickHandler
import app.auth.stepup2.EnterOtpFragmentArgs
import app.auth.stepup2.OtpAnalyticsTracker
import app.styledtext.StringsHelper
import app.scanner.ui.SwitchClickListener
import app.ui2.TextValidators
import variants.StepupVariants

/**
 * Step-up fragment where the user enters the one-time code sent to their phone,
 * with optional passcode UI support.
 */
class StepUpEnterOtpFragment : StepUpBaseFragment() {

    val authViewModel: EnterOtpFragmentArgs by navArgs()
    @get:JvmName("getBinding")
    internal var binding: StepupFragmentEnterOtpBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    @get:JvmName("getPasscodeHelper")
    internal val passcodeHelper by lazy {
        AuthFlowConfigFactory.create(AuthFlowType.PASSCODE)
    }

    // Uses the factory supplied to the base fragment when there is one
    private val otpViewModel: StepUpEnterOtpViewModel by viewModels {
        // The default provider is used only when the base fragment's viewModelFactory is null.
        viewModelFactory ?: defaultViewModelProviderFactory
    }

    /** Checks the typed code with the server (step 2's Continue). */
    private val validateOtpService = ValidateOtpService()

    /** The code step's own view model (its code's check and resend), as its Java click listener reads it. */
    @get:JvmName("getCodeViewModel")
    internal val codeViewModel: StepUpEnterOtpViewModel
        get() = otpViewModel

    /**
     * The step-up container's view model, to which the code step reports its challenge's result: the container then
     * returns to its client. The container lies under the steps in the sheet's back stack, where the navigator tags
     * each destination's fragment with its entry's id.
     */
    internal val viewModel: StepUpContainerViewModel by viewModels(ownerProducer = {
        parentFragmentManager.findFragmentByTag(findNavController().getBackStackEntry(R.id.stepupContainerFragment).id)!!
    })

    // Overrides from StepUpBaseFragment
    override fun getAlertView(): Alert = binding.alert

    override fun getInteractiveViews(): List<View> {
        return listOf(binding.continueButton, binding.resendButton)
    }

    override fun getPasscodeView(): PasscodeView = binding.passcodeView

    override fun getTextField(): TextField = binding.otpTextField

    override fun getVerificationMethod(): String = "phone"

    /**
     * Shows the failure message and tracks which OTP mutation failed.
     */
    fun logOtpMutation(validateOtp: Boolean) {
        val errorMessage = StringsHelper.getString(R.string.login_fragment_message_2)
        
        // Display error using base class method
        showError(this, errorMessage)
        // The error is shown twice in a row with the same message; the second call receives
        // identical input.
        showError(this, errorMessage)
        
        // Track error
        trackError(PageNames.verificationCodePhonePage, errorMessage, if (validateOtp) "ValidateOTPMutation" else "GenerateOTPMutation")
    }

    /**
     * Initiates OTP submission process.
     * 
     * This method prepares the necessary data for OTP verification and 
     * initiates the verification process based on the configuration.
     * It supports both the mutation and the validation request.
     */
    fun submitOtp(passcode: String) {
        otpViewModel.apply {
            val phone = authViewModel.phoneNumber
            val info = kotlin.run {
                val pageEnum = PageEnum.verificationCodePhone
                val contextEnum = ContextEnum.account
                val attributes = listOf(
                    "verificationMethod" to "phone",
                    "useCase" to "kbaStepUp"
                )
                AnalyticsInformation(pageEnum, contextEnum, analyticsAttributes = attributes)
            }
            val clientContext = authViewModel.clientContext
            // The variant check picks the request shape: when true, only the phone, passcode and
            // analytics info are sent; otherwise the full identity payload built from
            // clientContext is sent.
            when (StepupVariants.works().useServiceCall()) {
                true -> {
                    // Both branches run the network call on Dispatchers.IO so the main thread is
                    // not blocked, and pass the view model itself as the callback target.
                    scope.launch(Dispatchers.IO) {
                        validateOtpService.validateOtpMutation(phone, passcode, info, this@apply)
                    }
                }
                else -> {
                    val request = ValidateOtpRequest(
                        passcode = passcode,
                        phoneNumber = phone,
                        identityPayload = IdentityPayload(
                            operation = clientContext.operation,
                            personName = clientContext.customerInfo.personName,
                            dob = clientContext.customerInfo.dateOfBirth,
                            phoneNumber = clientContext.customerInfo.phoneNumber,
                            postalAddress = clientContext.customerInfo.postalAddress
                        ),
                        meta = MetaData(referenceId = clientContext.meta.referenceId.toString())
                    )

                    scope.launch(Dispatchers.IO) {
                        validateOtpService.validateOtp(request, this@apply)
                    }
                }
            }
        }
    }

    /** Progress and outcome of sending a new code. */
    private fun onGenerateOtp(result: Result2<String>) = OtpProgressStateHandler(this).invoke(result)

    /** Progress and outcome of checking the entered code. */
    private fun onValidateOtp(result: Result2<ValidateOtpResultV2>) = OtpValidationResultHandler(this).invoke(result)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is scoped to the view lifecycle, so it must not be read before this point or
        // after the view is destroyed.
        binding = StepupFragmentEnterOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The label is shown only when it is non-null and non-empty; otherwise infoText keeps its
        // layout visibility.
        if (authViewModel.clientContext.stepLabel?.isNotEmpty() == true) {
            binding.infoText.text = authViewModel.clientContext.stepLabel
            binding.infoText.visibility = View.VISIBLE
        }

        binding.continueButton.setOnClickListener(SwitchClickListener(this, 1))
        binding.resendButton.setOnClickListener(StepUpOtpClickListener(this, 1))
        binding.descriptionText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START)

        // Logged-in users get an extra paragraph, separated by a blank line, ahead of the masked
        // phone line.
        binding.descriptionText.text = buildString {
            if (ApiRegistry.requireApi(AuthComponent::class.java).isLoggedIn()) {
                append("${StringsHelper.getString(R.string.otp_auth_unique_account_text)}\n\n")
            }
            // Only the last four digits of the phone number are inserted into the description.
            append(StringsHelper.getFormatted(R.string.step_up_enter_otp_fragment_format, "lastFourDigits" to TextValidators.lastFourCharacters(authViewModel.phoneNumber)))
        }


        // With passcode enabled, the alternate group is hidden and the passcode group is shown;
        // otherwise both keep their layout visibility.
        if (StepupVariants.works().isPasscodeEnabled()) {
            binding.altGroup.visibility = View.GONE
            binding.passcodeGroup.visibility = View.VISIBLE
        }

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are registered again on each new view.
        otpViewModel.errorMessage.observe(viewLifecycleOwner, ::onGenerateOtp)
        otpViewModel.otpResult.observe(viewLifecycleOwner, ::onValidateOtp)
        // A reported result ends the step-up through its container: back at the container, which returns to its client.
        viewModel.submitting.observe(viewLifecycleOwner) { if (it) findNavController().popBackStack(R.id.stepupContainerFragment, false) }

        BottomSheetUtils.addRightActionListener(this, BaseFragmentClickHandler(this, 1))

        // The resend and continue buttons are bound under these keys, which must match the names
        // the base fragment expects.
        bindResendButton("getAnotherCode", binding.resendButton)
        bindResendButton("continue", binding.continueButton)
        ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(
            this,
            OtpAnalyticsTracker(this),
        )
    }

    companion object {
        /** The fragment's delegated properties (its view binding), as its Java click listeners read them. */
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = arrayOf(StepUpEnterOtpFragment::binding)
    }
}
