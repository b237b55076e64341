package com.miroro.glass.auth.ui.mellero.otpgenerate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import app.analytics.info.AnalyticsInformation
import app.auth.util.ContextNames
import app.auth2.AuthComponent
import app.auth3.ActionType
import app.auth3.Outcome
import app.module3.ApiRegistry
import app.navigation2.SafeNavigation
import app.result.ErrorResult
import app.result.LoadingState
import app.styledtext.StringsHelper
import auth.mapper.UserIdentity
import auth.otp2.ActionGenerateOtpToValidateOtpAlt
import auth.otp2.OtpGenerateEventBuilder
import auth.otp2.OtpGenerateEventBuilderCopy
import auth.otp2.OtpGenerateFragmentV2Args
import auth.otp2.SendOtpAction
import analytics.pageview.PageTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.mellero.data.AuthenticationMethod
import com.miroro.glass.auth.ui.mellero.data.HeaderAlertMapper
import com.miroro.glass.auth.ui.mellero.data.OptionView
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifier
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifiers
import com.miroro.glass.auth.ui.mellero.data.OtpAuthLaunchState
import com.miroro.glass.auth.ui.mellero.data.OtpGenerateContextV2
import com.miroro.glass.auth.ui.mellero.data.OtpGenerateViewArgsV2
import com.miroro.glass.auth.ui.mellero.data.OtpVerificationContext
import com.miroro.glass.auth.ui.mellero.data.OtpVerificationViewArgs
import com.miroro.glass.auth.ui.mellero.data.PhoneDetail
import com.miroro.glass.auth.ui.mellero.data.SingleAuthOperation
import com.miroro.glass.auth.ui.mellero.data.StyledDescription
import com.miroro.glass.auth.ui.views.component.AccountIdentifierComponent
import com.miroro.glass.auth.ui.views.component.models.AccountIdentifierView
import databinding.AuthFragmentGenerateOtpBinding
import kotlinx.coroutines.launch
import lifecycle.LifecycleProperty
import living.design.widget.textfield.TextField
import java.util.Locale

/**
 * The send-a-code screen for an account with several ways to authenticate
 * ([OtpGenerateContextV2]): its main action goes on with the option that the context selects, a code
 * sent to the phone or email of that option (then the enter-code screen), or the password typed here
 * (the split flow's sign-in screen hides its own).
 */
class OtpGenerateFragmentV2 : OtpGenerateBaseFragment("OtpGenerateFragmentV2") {

    private val argsHolder = NavArgsLazy(OtpGenerateFragmentV2Args::class) { requireArguments() }

    /** The cast fails if the navigation arguments carry any other OTP context type. */
    val otpGenerateContext: OtpGenerateContextV2 by lazy { argsHolder.value.otpAuthContext as OtpGenerateContextV2 }

    val viewArgs: OtpGenerateViewArgsV2 get() = otpGenerateContext.otpGenerateViewArgs

    private val bindingDelegate = LifecycleProperty<AuthFragmentGenerateOtpBinding> { viewLifecycleOwner.lifecycle }
    internal var binding by bindingDelegate

    private val passwordField: TextField get() = binding.root.findViewById<TextField>(R.id.otp_password_field)!!

    /**
     * The way to authenticate that the selected option stands for, among the operation's methods;
     * the first of them when none matches it.
     */
    private val selectedMethod: AuthenticationMethod
        get() = otpGenerateContext.otpAuthOperation.authenticationMethods.let { methods ->
            methods.firstOrNull {
                when (viewArgs.defaultOptionView?.type) {
                    OptionView.OptionType.EMAIL_OTP -> it is AuthenticationMethod.EmailOtp
                    OptionView.OptionType.PHONE_OTP -> it is AuthenticationMethod.PhoneOtp
                    else -> it is AuthenticationMethod.Password
                }
            } ?: methods.first()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AuthFragmentGenerateOtpBinding.inflate(inflater, container, false)
        return binding.root.also {
            performanceTracker.endPhase("initialize")
            performanceTracker.startPhase("viewAppeared")
        }
    }

    override fun initPage() {
        applyScrollMargin(binding.root)
        viewArgs.headerView.headerMessage?.let { message ->
            binding.authLoginIdentifier.showGlobalError(message.message, HeaderAlertMapper.toAlertType(message.type))
        }
        binding.otpSubmit.text = viewArgs.mainCtaTitle
        binding.otpSubmit.setOnClickListener { continueWithSelectedOption() }
        // The password option's field, filled with a password the sign-in screen kept (a saved one).
        passwordField.isVisible = selectedMethod is AuthenticationMethod.Password
        passwordField.editText.setText(otpGenerateContext.otpAuthOperation.additionalInfo?.password)
        // The selected option, under the description, unless it is the identifier the user typed.
        val option = viewArgs.defaultOptionView?.takeIf { viewArgs.showSelectedItem }
        binding.otpDescription.text = listOfNotNull(viewArgs.description.text, option?.title, option?.subtitle)
            .filter { it.isNotEmpty() }.joinToString("\n")
    }

    override fun startOtpGeneration() {
        setTitle(viewArgs.navigationTitle)
    }

    private fun continueWithSelectedOption() {
        val operation = otpGenerateContext.otpAuthOperation
        val identifier = OtpAuthIdentifiers.toLoginIdentifier(operation.otpAuthIdentifier)
        when (val method = selectedMethod) {
            is AuthenticationMethod.Password -> lifecycleScope.launch {
                ApiRegistry.requireApi(AuthComponent::class.java)
                    .buildSignInUseCase(identifier, passwordField.editText.text.toString()).execute().collect { state ->
                        when (state) {
                            is LoadingState -> setInteractionEnabled(true)
                            is ErrorResult -> {
                                setInteractionEnabled(false)
                                if (state.result.isSuccess()) onSignedIn(state.result.data as UserIdentity) else handleAuthFailure(state.result.error)
                            }
                            else -> Unit
                        }
                    }
            }
            else -> {
                val analytics = AnalyticsInformation(pageType, ContextEnum.account, null, null, null, customParams, emptyList(), emptyList())
                val send = SendOtpAction(identifier, operation.nonProfilePhoneNumber, method.otpOperation, analytics, viewModel)
                viewModel.scope.launch(viewModel.dispatcher) { send() }
            }
        }
    }

    /** The password signed the account in: the flow ends with it. */
    private fun onSignedIn(identity: UserIdentity) {
        dismissStepUp()
        launchAction(Outcome.Success(identity))
    }

    override val customParams: List<Pair<String, Any>>
        get() = otpGenerateContext.otpAuthAnalytics.additionalAttributes.map { Pair(it.first, it.second ?: "") }

    override fun setCustomParams(pairs: Array<Pair<String, Any?>>) {
        ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this) {
            trackPageView(pageType, ContextNames.accountContext) { subscriber ->
                subscriber.subscribe { it.addPairs(*pairs) }
                subscriber.observe { this@OtpGenerateFragmentV2.trackPage(pageType, ContextNames.accountContext, null) }
            }
            val mainCtaName = otpGenerateContext.otpAuthAnalytics.mainCtaAnalyticsName.ifEmpty {
                binding.otpSubmit.text.toString().lowercase(Locale.US).trim()
            }
            trackTap(binding.otpSubmit, mainCtaName, OtpGenerateEventBuilder(this@OtpGenerateFragmentV2))
            trackTap(binding.authLoginIdentifier.authLoginIdentifierChangeButton, "change", OtpGenerateEventBuilderCopy(this@OtpGenerateFragmentV2))
        }
    }

    override val pageType: PageEnum
        get() = otpGenerateContext.otpAuthAnalytics.pageName ?: PageEnum.signInOption

    override val additionalViews: List<View>
        get() = if (!viewArgs.headerView.hideIdentifier) listOf(binding.authLoginIdentifier.authLoginIdentifierChangeButton) else emptyList()

    override val extraViews: List<View>
        get() = listOf(binding.otpSubmit)

    override val accountIdentifierView: AccountIdentifierView
        get() {
            val identifier = otpGenerateContext.otpAuthOperation.otpAuthIdentifier
            return AccountIdentifierView(
                pageIcon = viewArgs.headerView.iconRes,
                pageIconTint = viewArgs.headerView.iconTintRes,
                loginIdentifierLabel = StringsHelper.getString(
                    if (identifier is OtpAuthIdentifier.PhoneNumber) R.string.auth_verify_access_acc_identifier_phone_number
                    else R.string.auth_verify_access_acc_identifier_email
                ),
                loginIdentifier = OtpAuthIdentifiers.getIdentifierValue(identifier),
                showChangeCTA = !viewArgs.headerView.hideIdentifier,
                pageTitle = viewArgs.headerView.title,
                shouldShowIdentifier = !viewArgs.headerView.hideIdentifier,
                shouldShowPasskey = viewArgs.secondaryCTA.passkeyOptions
            )
        }

    override val accountIdentifierComponent: AccountIdentifierComponent
        get() = binding.authLoginIdentifier

    override val launchState: OtpAuthLaunchState
        get() = otpGenerateContext.otpAuthLaunchState

    /** The code went to the selected option: the enter-code screen checks it for that way alone. */
    override fun onSuccess() {
        val operation = otpGenerateContext.otpAuthOperation
        val option = viewArgs.defaultOptionView
        // A phone option that is not the typed identifier goes on with its number, the masked last
        // four of the login options that end its subtitle, where the code screen reads it.
        val phone = operation.nonProfilePhoneNumber ?: option?.takeIf {
            selectedMethod is AuthenticationMethod.PhoneOtp && operation.otpAuthIdentifier !is OtpAuthIdentifier.PhoneNumber
        }?.let { PhoneDetail("", null, null, it.subtitle.takeLast(4)) }
        val nextContext = OtpVerificationContext(
            otpAuthLaunchState = otpGenerateContext.otpAuthLaunchState,
            otpAuthOperation = SingleAuthOperation(operation.otpAuthIdentifier, operation.useCase, selectedMethod,
                operation.additionalInfo, phone),
            otpAuthViewArgs = OtpVerificationViewArgs(
                navigationTitle = viewArgs.navigationTitle,
                headerView = viewArgs.headerView,
                description = StyledDescription(option?.subtitle, option?.subtitle, HeaderAlertMapper.defaultDescriptionStyle),
                // The sign-in contexts give the code screen's button its word as their footer; the reset
                // context gives none, and its code screen's button then reads Continue, as the reset verify button does.
                mainCtaTitle = viewArgs.footerText.ifEmpty { StringsHelper.getString(R.string.otp_auth_string2) },
                secondaryCTA = viewArgs.secondaryCTA,
            ),
            otpAuthAnalytics = otpGenerateContext.otpAuthAnalytics.copy(pageName = PageEnum.enterVerificationCode),
            shouldFinishFlow = true,
        )
        SafeNavigation.navigateSafe(this, ActionGenerateOtpToValidateOtpAlt(nextContext))
    }

    override fun onAuthReady() {
        if (canGoBack()) {
            launchAction(Outcome.Cancelled(ActionType.CHANGE))
        }
    }
}
