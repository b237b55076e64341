/*
 * Runs the one-time-code entry screen of an authentication step. Everything it shows and sends
 * comes from the OtpVerificationContext in its navigation arguments: the view args drive texts,
 * header and buttons, the operation supplies the identifier, use case and OTP operation, and the
 * analytics data feeds page and tap tracking. initPage builds the view and wires its listeners,
 * and submitOtp routes the entered code to a view-model call chosen by use case. Results come back
 * through the overridden hooks and are wrapped in OtpAuthResponse or OtpAuthSuccessResponse, then
 * sent on through launchAction as an Outcome. A two-factor failure is turned into a fresh context
 * for a phone-based reset.
 */
package com.miroro.glass.auth.ui.mellero.otpverify

import app.di.service.ServiceLocatorKt.provide

import accessibility.AccessibilityHelper
import accessibility.autoAppendVocalize
import app.otpverify.FidoPasskeyClickListener
import app.analytics.info.AnalyticsInformation
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.auth.util.AnalyticsTracker
import app.auth.util.AuthMappingUtils
import app.auth.util.ContextNames
import app.auth2.AuthComponent
import app.result.ApiError
import auth.mapper.UserIdentity
import auth.mapper.ValidateOtpResult
import auth.mapper.ValidateOtpResultV2
import app.ui2.ActionClickableSpan
import authui.NavigationHelper
import app.ui2.PhoneNumberUtils2 as PhoneNumberUtils
import com.miroro.analytics.schema.PageEnum
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.IdentifierMapper
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.LoginOptionsResultV2
import com.miroro.glass.auth.domain.MaskedPhoneNumber
import com.miroro.glass.auth.domain.TwoFARequired
import com.miroro.glass.auth.ui.mellero.data.AuthenticationMethod
import com.miroro.glass.auth.ui.mellero.data.HeaderAlertMapper
import com.miroro.glass.auth.ui.mellero.data.HeaderView
import com.miroro.glass.auth.ui.mellero.data.OtpAuthAnalyticsData
import com.miroro.glass.auth.ui.mellero.data.OtpAuthIdentifiers
import com.miroro.glass.auth.ui.mellero.data.OtpAuthLaunchState
import com.miroro.glass.auth.ui.mellero.data.OtpVerificationContext
import com.miroro.glass.auth.ui.mellero.data.OtpVerificationViewArgs
import com.miroro.glass.auth.ui.mellero.data.SecondaryCTA
import com.miroro.glass.auth.ui.mellero.data.SendAnotherCodeCta
import com.miroro.glass.auth.ui.mellero.data.SingleAuthOperation
import com.miroro.glass.auth.ui.mellero.data.StyledDescription
import com.miroro.glass.auth.ui.views.PasscodeView
import com.miroro.glass.auth.ui.views.component.AccountIdentifierComponent
import com.miroro.glass.auth.ui.views.component.models.AccountIdentifierView
import com.miroro.glass.ui.shared.timer.TimerConfig
import databinding.AuthFragmentVerifyOtpBinding
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import glass.platform.auth2.api.MelleRoFailure
import lifecycle.LifecycleProperty
import auth.otpauth.OtpAuthNavHostInfo
import auth.otpauth.OtpAuthResponse
import auth.otpauth.OtpAuthSuccessResponse
import auth.otpauth.ResetPasswordType
import auth.otpauth.SignInTypes
import app.otpverify.OtpVerificationFragmentArgs
import events.EventSource
import app.module3.ApiRegistry
import app.auth3.ActionType
import app.auth3.Outcome
import stepup.HeaderConfig
import auth.stepup.StepUpState
import app.styledtext.StringsHelper as StringProvider
import app.text4.CharSequenceChecks
import analytics.pageview.PageTracker
import util.orFalse
import viewutil.getThemeColor
import java.util.Locale
import kotlin.reflect.KProperty

class OtpVerificationFragment : OtpVerificationBaseFragment("OtpVerificationFragment") {
    /**
     * The binding is held through LifecycleProperty tied to the view lifecycle. It is assigned in
     * onCreateView, so every member that reads binding depends on the view having been created
     * first.
     */
    internal var binding: AuthFragmentVerifyOtpBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    private val args: OtpVerificationFragmentArgs by navArgs()

    /**
     * The navigation argument is cast on first access, so an otpAuthContext of any other type
     * throws ClassCastException the first time any member reads this.
     */
    val verificationContext: OtpVerificationContext by lazy {
        args.otpAuthContext as OtpVerificationContext
    }

    /**
     * Supplies the identifier, use case, authentication method and additionalInfo that every
     * request and response built in this class reads.
     */
    val authOperation: SingleAuthOperation by lazy {
        verificationContext.otpAuthOperation
    }

    /**
     * Holds the texts, header, description, timer settings and secondary action from which
     * initPage, updateTimer and the view lists build the screen.
     */
    val viewArgs: OtpVerificationViewArgs by lazy {
        verificationContext.otpAuthViewArgs
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AuthFragmentVerifyOtpBinding.inflate(inflater, container, false)
        // Closes the "initialize" phase and opens "viewAppeared" on performanceTracker, so the
        // first phase measures the time up to inflation.
        performanceTracker.endPhase("initialize")
        performanceTracker.startPhase("viewAppeared")
        return binding.root
    }

    override val pageType: PageEnum
        get() {
            // A context without a page name falls back to enterVerificationCode, so tracking
            // always has a page.
            return verificationContext.otpAuthAnalytics.pageName ?: PageEnum.enterVerificationCode
        }

    override fun getPasscodeView(): PasscodeView {
        return binding.passcodeField
    }

    override val accountIdentifierComponent: AccountIdentifierComponent
        get() {
            return binding.accountIdentifier
        }

    override val accountIdentifierView: AccountIdentifierView
        get() {
            val args = verificationContext.otpAuthViewArgs
            val header = args.headerView
            val iconRes = header.iconRes
            val passkeyOptions = args.secondaryCTA.passkeyOptions
            val hideIdentifier = header.hideIdentifier
            val hideTitle = header.hideTitle
            // The title is passed as null when hideTitle is set, and the identifier row is shown
            // unless hideIdentifier is set. The passkey flag is taken as given from the secondary
            // action's passkeyOptions.
            return AccountIdentifierView(
                pageIcon = iconRes,
                pageIconTint = header.iconTintRes,
                pageTitle = if (hideTitle) null else header.title,
                shouldShowIdentifier = !hideIdentifier,
                shouldShowPasskey = passkeyOptions
            )
        }

    override val extraViews: List<View>
        get() {
            return listOf(
                binding.submitPasscodeCta,
                binding.passkey
            )
        }

    override val additionalViews: List<View>
        get() {
            // The submit button is always listed. The description, send-another-code text and the
            // try-another-way or contact-support button are added only when the view args enable
            // them, so the list has between one and four views.
            val views = mutableListOf<View>(
                binding.submitPasscodeCta,
            )
            if (viewArgs.headerView.showResendCodeLink)
                views.add(binding.tvDescription)
            if (viewArgs.sendAnotherCodeCta.showSendAnotherCodeCta)
                views.add(binding.sendAnotherCodeTxtView)
            if (viewArgs.secondaryCTA is SecondaryCTA.TryAnotherWay)
                views.add(binding.tryAnotherWayCta)
            if (viewArgs.secondaryCTA is SecondaryCTA.ContactSupport)
                views.add(binding.contactSupportCta)
            return views
        }

    override fun setCustomParams(params: Array<Pair<String, Any?>>) {
        // Binds one page view plus six tap targets for this fragment. Every one of them reports
        // the same params array through its lambda.
        ApiRegistry.getApi(PageTracker::class.java).bindFragmentEvents(this) {
            pageViewTrack(
                pageType = pageType,
                accountContext = ContextNames.accountContext,
                customParams = { params },
            )

            trackTap(binding.tvDescription, "change") { params }
            trackTap(binding.sendAnotherCodeTxtView, "getAnotherCode") { params }
            // An empty configured name falls back to the button's own label, lowercased with
            // Locale.US and trimmed, so a label " Verify " is tracked as "verify".
            val mainCtaName = verificationContext.otpAuthAnalytics.mainCtaAnalyticsName.ifEmpty {
                binding.submitPasscodeCta.text.toString().lowercase(Locale.US).trim()
            }
            trackTap(binding.submitPasscodeCta, mainCtaName) { params }
            trackTap(binding.tryAnotherWayCta, "tryAnotherWay") { params }
            trackTap(binding.contactSupportCta, "contactCustomerCare") { params }
            trackTap(binding.passkey.binding.button, "signInWithPasskey") { params }
        }
    }

    override val customParams: List<Pair<String, Any>>
        get() {
            // Null attribute values become empty strings, so ("source", null) is reported as
            // ("source", ""). This keeps the list typed as non-null Any for AnalyticsInformation
            // and the trackers.
            return verificationContext.otpAuthAnalytics.additionalAttributes.map { it.first to (it.second ?: "") }
        }

    override val launchState: OtpAuthLaunchState
        get() {
            return verificationContext.launchState
        }

    override fun initPage() {
        runAccessibility(binding.root)
        viewArgs.run {
            // The navigation title is used only when it is non-empty and the identifier text is
            // blank. Otherwise setTitle receives an empty string.
            val title = if (navigationTitle
                    .isNotEmpty() && !CharSequenceChecks.isNotBlank(binding.accountIdentifier.binding.authLoginIdentifier.text)
            ) navigationTitle else null
            setTitle(title.orEmpty())
            // A header message, if present, is shown as a global error on the identifier component
            // with its type mapped to an alert type.
            headerView.headerMessage?.let { accountInfo ->
                binding.accountIdentifier.showGlobalError(accountInfo.message, HeaderAlertMapper.toAlertType(accountInfo.type))
            }

            // Builds the description text in four cases. A null text gives an empty string. A
            // highlight with a style gets a span at the first occurrence of the highlight. A
            // highlight that is not found is logged and left unstyled. Anything else is plain
            // text. For example, text "Code sent to ***1234" with highlight "***1234" gives start
            // 13 and end 20.
            val spanText: SpannableString = description.let { styled ->
                val text = styled.text
                val highlight = styled.spanText
                val style = styled.style
                if (text == null) {
                    SpannableString.valueOf("")
                } else if (!highlight.isNullOrEmpty() && style != null) {
                    val span = HeaderAlertMapper.toStyleSpan(style)
                    val spannable = SpannableString(text)
                    val start = text.indexOf(highlight)
                    // end is computed before the not-found check, but it is only used in the
                    // branch where start is a real index.
                    val end = highlight.length + start
                    if (start == -1) {
                        ApiRegistry.getApi(LogSink::class.java).logError(
                            DiagnosticMetaData(EventSource.IDENTITY, "OtpVerificationFragment"),
                            "OtpVerificationEvent",
                            "Wrong spanText: $text - $highlight",
                            null
                        )
                    } else {
                        spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    spannable
                } else {
                    SpannableString.valueOf(text)
                }
            }

            // With the resend link on, the link string is appended after two spaces and made
            // clickable through ActionClickableSpan, which calls resendOTP. The clickable range
            // starts at the length of the vocalized description text and runs for the length of
            // the link string.
            if (headerView.showResendCodeLink) {
                val identifierAccessibilityContentDesc = description.text.autoAppendVocalize("")
                val start = identifierAccessibilityContentDesc.length
                val end = StringProvider.getString(R.string.otp_verification_fragment_localized_string).length + start
                val rd = SpannableStringBuilder()
                rd.append(spanText)
                rd.append("  " + StringProvider.getString(R.string.otp_verification_fragment_localized_string))
                rd.setSpan(ActionClickableSpan { resendOTP() }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvDescription.text = SpannedString(rd)

                // The accessibility suffix depends on whether the operation carries a phone number
                // or an email address. With neither, the screen reports a BadRequest error,
                // dismisses the step-up and uses an empty suffix.
                val newAccContentDesc = if (authOperation.hasPhoneNumber())
                    StringProvider.getString(R.string.otp_verification_fragment_text_2)
                else if (authOperation.hasEmailAddress())
                    StringProvider.getString(R.string.otp_verification_fragment_text)
                else {
                    launchAction(Outcome.Error(MelleRoFailure.BadRequest(null)))
                    dismissStepUp()
                    ""
                }
                binding.tvDescription.contentDescription =
                    identifierAccessibilityContentDesc.autoAppendVocalize(newAccContentDesc)

                // LinkMovementMethod is needed for the clickable span to receive taps.
                binding.tvDescription.movementMethod = LinkMovementMethod.getInstance()
            } else {
                binding.tvDescription.text = spanText
            }

            // An empty hint hides the hint view with GONE, so it takes no space.
            if (otpCodeHint.isNotEmpty()) {
                binding.phoneNumberHintTxtView.text = otpCodeHint
            } else {
                binding.phoneNumberHintTxtView.visibility = View.GONE
            }

            binding.submitPasscodeCta.setText(mainCtaTitle)

            // Sets the initial state of the send-another-code action or its countdown. resendOTP
            // calls this again later.
            updateTimer()

            // Exactly one of these groups can be visible, because each checks a different
            // SecondaryCTA subtype. A secondary action of any other type hides all three.
            binding.tryAnotherWayGroup.isVisible = secondaryCTA is SecondaryCTA.TryAnotherWay
            binding.contactSupportGroup.isVisible = secondaryCTA is SecondaryCTA.ContactSupport
            binding.cancelCta.isVisible = secondaryCTA is SecondaryCTA.Cancel

            // The view model receives the secondary action, and its uiState is what updateUi uses
            // to show or hide the passkey button.
            viewModel.onAuthSourceCheck(secondaryCTA)

            // Both the send-another-code text and the resend link in the description call
            // resendOTP.
            binding.sendAnotherCodeTxtView.setOnClickListener {
                resendOTP()
            }

            // Tapping submit and completing the passcode field both call verifyOtp, so either one
            // submits the code.
            binding.submitPasscodeCta.setOnClickListener {
                verifyOtp()
            }

            binding.passcodeField.onComplete = {
                verifyOtp()
            }

            binding.tryAnotherWayCta.setOnClickListener(this@OtpVerificationFragment::onTryAnotherWayCTAClicked)
            binding.contactSupportCta.setOnClickListener(this@OtpVerificationFragment::onContactSupportClicked)
            binding.passkey.binding.button.setOnClickListener(this@OtpVerificationFragment::onSignInWithPasskey)
            // Cancel only dismisses the step-up and sends no Outcome from here.
            binding.cancelCta.setOnClickListener {
                dismissStepUp()
            }
        }
    }

    private fun onSignInWithPasskey(view: View?) {
        // A null view falls back to the passkey component, so the listener always gets a non-null
        // view.
        FidoPasskeyClickListener(this).onClick(view ?: binding.passkey)
    }

    override fun onContentReady() {
        // The super call runs first, and then uiState is observed with viewLifecycleOwner, so
        // updates stop with the view.
        super.onContentReady()
        viewModel.uiState.observe(viewLifecycleOwner, ::updateUi)
        // The passkey button's request: the passkey handler asks for the challenge, whose states
        // the base screen observes.
        viewModel.passkeyRequestFlow.observe(viewLifecycleOwner) { (info, loginId) ->
            authOperationHandler.requestPasskey(info, loginId)
        }
    }

    /** Sends a new code to the screen's account and restarts the wait for the next one. */
    private fun resendOTP() {
        // The request uses the operation's identifier, its non-profile phone number as id, the use
        // case name and the method's OTP operation, and it carries the current page and custom
        // params for analytics.
        viewModel.generateOtp(
            otpIdentifier = authOperation.otpAuthIdentifier,
            id = authOperation.nonProfilePhoneNumber,
            useCase = authOperation.useCase.name,
            operationName = authOperation.authenticationMethod.otpOperation,
            analyticsInformation = AnalyticsInformation(
                pageEnum = pageType,
                analyticsAttributes = customParams
            )
        )
        // Runs right after generateOtp returns, so each resend hides the send-another-code action
        // again and restarts a full countdown when the timer is enabled.
        updateTimer()
    }

    /** Once the page is laid out, the screen reader starts reading from its top. */
    private fun runAccessibility(root: View) {
        // Passes true along with the root view to AccessibilityHelper.requestAccessibilityFocus.
        AccessibilityHelper.requestAccessibilityFocus(root, true)
    }

    private fun updateUi(state: OtpVerifyViewModel.OtpUiState) {
        // The passkey button is shown only for a Success state whose showPasskey is true. Every
        // other state hides it with GONE.
        when (state) {
            is OtpVerifyViewModel.OtpUiState.Success -> binding.passkey.isVisible = state.showPasskey
            else -> binding.passkey.visibility = View.GONE
        }
    }

    override fun onSignInSuccess(userIdentity: UserIdentity) {
        // Sign-in, sign-up and passkey sign-in successes all go through dispatchResend, so all
        // three produce the same Outcome.Success shape.
        dispatchResend(userIdentity)
    }

    override fun onSignUpSuccess(userIdentity: UserIdentity) {
        dispatchResend(userIdentity)
    }

    override fun onPasskeySignInSuccess(userIdentity: UserIdentity) {
        dispatchResend(userIdentity)
    }

    override fun onOtpError(stepUpFailure: ApiError) {
        when (stepUpFailure) {
            is TwoFARequired -> {
                // A TwoFARequired failure is not shown as an error. It builds a new verification
                // context for resetting via phone and dispatches it.
                val loginId = OtpAuthIdentifiers.toLoginIdentifier(authOperation.otpAuthIdentifier)
                val maskedPhone = stepUpFailure.maskedPhoneNumber
                // The masked phone fields are copied one by one, so a null maskedPhoneNumber gives
                // a MaskedPhoneNumber with all fields null.
                val failure = LoginOptionsResultV2(
                    loginIdentifier = loginId,
                    loginMaskedPhone = MaskedPhoneNumber(
                        maskedPhone?.loginPhoneLastFour,
                        maskedPhone?.countryCode,
                        maskedPhone?.isoCountryCode
                    )
                )
                val analytics = OtpAuthAnalyticsData(additionalAttributes = customParams)
                val launchState = resolveLaunchState()
                val isPhoneLogin = loginId is IdentityLoginIdentifier.PhoneNumber
                // For a phone login, the full number is formatted. Otherwise the masked last four
                // digits are. A non-empty ISO country code picks the form without a prefix. When
                // the ISO code is empty, the numeric country code is used, and an empty country
                // code is passed as null.
                val phone = when (loginId) {
                    is IdentityLoginIdentifier.PhoneNumber -> {
                        loginId.phoneAsIdentity.run {
                            if (!TextUtils.isEmpty(this.isoCountryCode))
                                // In this branch the third argument is always true, because the
                                // ISO code was just checked as non-empty. In the else branch it is
                                // always false.
                                PhoneNumberUtils.getPhoneNumberWithoutPrefix(this.phoneNumber, this.isoCountryCode ?: "", !TextUtils.isEmpty(this.isoCountryCode))
                            else
                                PhoneNumberUtils.getPhoneNumberWithPrefix(this.phoneNumber, this.countryCode?.takeIf { it.isNotEmpty() }?.toInt(), !TextUtils.isEmpty(this.isoCountryCode))
                        }
                    }

                    else -> {
                        failure.loginMaskedPhone.run {
                            if (!TextUtils.isEmpty(this.isoCountryCode))
                                PhoneNumberUtils.getMaskedPhoneWithoutPrefix(loginPhoneLastFour ?: "", this.isoCountryCode ?: "", !TextUtils.isEmpty(this.isoCountryCode))
                            else
                                PhoneNumberUtils.getPhoneNumberWithPrefixInMaskedFormat(this.countryCode?.takeIf { it.isNotEmpty() }?.toInt(), loginPhoneLastFour ?: "")
                        }
                    }
                }

                // When the user is already logged in, the unique-account text and a blank line
                // come first. The phone text differs for phone logins and other logins.
                val descriptionText = buildString {
                    if (ApiRegistry.requireApi(AuthComponent::class.java).isLoggedIn()) {
                        append(StringProvider.getString(R.string.otp_auth_unique_account_text) + "\n\n")
                    }
                    append(
                        if (isPhoneLogin) {
                            StringProvider.getFormatted(R.string.otp_auth_text_3, "phoneNumber" to phone)
                        } else {
                            StringProvider.getFormatted(R.string.otp_auth_text_2, "phoneNumber" to phone)
                        }
                    )
                }

                // The new operation targets the same login identifier, but with the resetPassword
                // use case and the RESET_PHONE phone OTP operation.
                val operation = SingleAuthOperation(
                    otpAuthIdentifier = IdentifierMapper.toOtpAuthIdentifier(loginId),
                    useCase = ResetPasswordType.resetPassword,
                    authenticationMethod = AuthenticationMethod.PhoneOtp(GraphQlOtpOperation.RESET_PHONE)
                )
                val navigationTitle = StringProvider.getString(R.string.otp_auth_args)
                val iconRes = ApiRegistry.requireApi(HeaderConfig::class.java).iconRes()
                val iconTintRes = ApiRegistry.requireApi(HeaderConfig::class.java).iconTintRes()
                val iconBackgroundRes = ApiRegistry.requireApi(HeaderConfig::class.java).iconBackgroundRes()
                val styleRes = ApiRegistry.requireApi(HeaderConfig::class.java).styleRes()
                val contentDesc = StringProvider.getString(R.string.otp_auth_args)
                val headerContentDesc =
                    (if (ApiRegistry.requireApi(HeaderConfig::class.java).iconRes() != null) contentDesc else null) ?: ""
                val headerView = HeaderView(iconRes, iconTintRes, iconBackgroundRes, styleRes, headerContentDesc, null)
                // The formatted phone string doubles as the highlight, so initPage on the new
                // screen styles it inside the description.
                val data = StyledDescription(
                    text = descriptionText,
                    spanText = phone,
                    style = HeaderAlertMapper.defaultDescriptionStyle
                )
                val mainCtaTitle = StringProvider.getString(R.string.otp_auth_string2)
                val sendAnotherCodeCta = SendAnotherCodeCta(
                    enableTimer = provide().isTimerEnabled(),
                    timerDuration = provide().timerDurationMs(),
                )
                val secondaryCta = ApiRegistry.requireApi(StepUpState::class.java).secondaryCta

                // Only these six arguments are set. Any others keep their OtpVerificationViewArgs
                // defaults.
                val newViewArgs = OtpVerificationViewArgs(
                    navigationTitle = navigationTitle,
                    headerView = headerView,
                    description = data,
                    mainCtaTitle = mainCtaTitle,
                    secondaryCTA = secondaryCta,
                    sendAnotherCodeCta = sendAnotherCodeCta
                )
                // The verificationMethod key is passed to removeKeys, and then verificationMethod
                // "phone" and repeatPhone, set to the retry count as a string, are appended. The
                // page name and main CTA name are overridden as well.
                val newAnalytics = analytics.copy(
                    pageName = PageEnum.enterVerificationCode,
                    mainCtaAnalyticsName = "continue",
                    additionalAttributes = AuthMappingUtils
                        .removeKeys(analytics.additionalAttributes, *arrayOf("verificationMethod")) +
                        listOf<Pair<String, Any>>(
                            "verificationMethod" to "phone",
                            "repeatPhone" to ApiRegistry.requireApi(AuthComponent::class.java).retryCount.toString()
                        )
                )
                // The new context has shouldFinishFlow false. dispatchAction, however, decides
                // between Success and Cancelled from this screen's current context, not from the
                // new one.
                dispatchAction(
                    OtpVerificationContext(
                        otpAuthLaunchState = launchState,
                        otpAuthOperation = operation,
                        otpAuthViewArgs = newViewArgs,
                        otpAuthAnalytics = newAnalytics,
                        shouldFinishFlow = false
                    )
                )
            }

            else -> super.onOtpError(stepUpFailure)
        }
    }

    override fun onValidateOtpSuccess(validateOtpResult: ValidateOtpResult) {
        // Both validation result versions are forwarded unchanged as the response of an
        // OtpAuthResponse.
        dispatchAction(validateOtpResult)
    }

    override fun onValidateOtpV2Success(validateOtpResult: ValidateOtpResultV2) {
        dispatchAction(validateOtpResult)
    }

    override fun submitOtp(passcode: String) {
        val useCase = authOperation.useCase
        // Exactly one branch runs, chosen by use case in order: sign-in, then link-account, then
        // plain OTP verification. Any other use case submits nothing.
        when {
            SignInTypes.isSignInFlow(useCase) -> {
                // Phone info is requested only when additionalInfo asks for it and the operation
                // carries an email address. A null additionalInfo counts as false.
                val shouldFetchPhoneInfo = authOperation.additionalInfo?.shouldFetchPhoneInfo.orFalse() && authOperation.hasEmailAddress()
                viewModel.resendOtp(
                    otpIdentifier = authOperation.otpAuthIdentifier,
                    passcode = passcode,
                    operationName = authOperation.authenticationMethod.otpOperation,
                    shouldFetchPhoneInfo = shouldFetchPhoneInfo,
                    analyticsInformation = AnalyticsInformation(
                        pageEnum = pageType,
                        analyticsAttributes = customParams
                    )
                )
            }

            SignInTypes.isLinkAccountFlow(useCase) -> {
                val otpIdentifier = authOperation.otpAuthIdentifier
                // Linking needs additionalInfo. Without it, the method returns and no request is
                // made.
                val additionalInfo = authOperation.additionalInfo ?: return
                val phoneDetail = authOperation.nonProfilePhoneNumber
                val analyticsInformation = AnalyticsInformation(
                    pageEnum = pageType,
                    customAsyncName = verificationContext.otpAuthAnalytics.customAsyncEvent,
                    analyticsAttributes = customParams
                )
                // The phone number is converted only when present, so id is null for operations
                // without a non-profile phone number.
                viewModel.linkAccounts(
                    otpIdentifier = otpIdentifier,
                    additionalInfo = additionalInfo,
                    id = phoneDetail?.let { OtpAuthIdentifiers.toIdentityPhoneNumber(it) },
                    passcode = passcode,
                    authenticationMethodName = authOperation.authenticationMethod.otpOperation.name,
                    analyticsInformation = analyticsInformation
                )
            }

            SignInTypes.isOtpVerificationFlow(useCase) -> {
                viewModel.verifyOtp(
                    otpIdentifier = authOperation.otpAuthIdentifier,
                    id = authOperation.nonProfilePhoneNumber,
                    passcode = passcode,
                    operationName = authOperation.authenticationMethod.otpOperation,
                    analyticsInformation = AnalyticsInformation(
                        pageEnum = pageType,
                        analyticsAttributes = customParams
                    ),
                )
            }

            else -> {
            }
        }
    }

    override fun showPasscodeError(errorMessage: String) {
        // This override only records a page event with the error message under
        // enterVerificationCode. Nothing is displayed from here.
        AnalyticsTracker.trackPageEvent(pageType, errorMessage, "enterVerificationCode", customParams)
    }

    /**
     * Wraps any result as the response of an OtpAuthResponse. It is used for validation results,
     * secondary CTAs and new verification contexts. A finishing flow dismisses the step-up before
     * launching Success. Otherwise the response is launched as Cancelled and the step-up stays
     * open.
     */
    fun <T> dispatchAction(otpAuthResult: T) {
        OtpAuthResponse(
            loginIdentifier = OtpAuthIdentifiers.toLoginIdentifier(authOperation.otpAuthIdentifier),
            response = otpAuthResult,
            otpAuthNavHostInfo = OtpAuthNavHostInfo(NavigationHelper.getLastBackStackEntry(this), true),
            shouldFetchPhoneInfo = authOperation.additionalInfo?.shouldFetchPhoneInfo.orFalse(),
            otpAuthAnalyticsData = verificationContext.otpAuthAnalytics
        ).also { response ->
            if (verificationContext.shouldFinishFlow) {
                dismissStepUp()
                launchAction(Outcome.Success(response))
            } else {
                // Dispatch the response but we don't dismiss the MelleRoSheet
                launchAction(Outcome.Cancelled(response))
            }
        }
    }

    /**
     * Unlike dispatchAction, this always launches Outcome.Success and carries the additionalInfo
     * password. shouldFinishFlow only decides whether the step-up is dismissed first.
     */
    fun dispatchResend(userIdentity: UserIdentity) {
        val additionalInfo = verificationContext.otpAuthOperation.additionalInfo
        OtpAuthSuccessResponse(
            loginIdentifier = OtpAuthIdentifiers.toLoginIdentifier(authOperation.otpAuthIdentifier),
            response = userIdentity,
            otpAuthNavHostInfo = OtpAuthNavHostInfo(NavigationHelper.getLastBackStackEntry(this)),
            password = additionalInfo?.password,
            otpAuthAnalyticsData = verificationContext.otpAuthAnalytics
        ).also { response ->
            if (verificationContext.shouldFinishFlow) {
                dismissStepUp()
            }
            launchAction(Outcome.Success(response))
        }
    }

    /**
     * Shows either the send-another-code action or its countdown timer.
     * */
    fun updateTimer() {
        // When the action is disabled, both the group and the timer are hidden. Otherwise the
        // timer and the action group are shown alternately, depending on enableTimer.
        if (viewArgs.sendAnotherCodeCta.showSendAnotherCodeCta) {
            val isTimerEnabled = viewArgs.sendAnotherCodeCta.enableTimer
            binding.sendAnotherCodeGroup.isVisible = !isTimerEnabled
            binding.timer.isVisible = isTimerEnabled

            if (isTimerEnabled) {
                // The countdown ends timerDuration milliseconds from now. For example, 30000 ends
                // it 30 seconds later, and when it finishes the timer is hidden and the
                // send-another-code group is shown.
                binding.timer.startCountDown(
                    TimerConfig.CountDownTimerConfig(
                        endTimestampUtcMillis = System.currentTimeMillis() + viewArgs.sendAnotherCodeCta.timerDuration,
                        onTimerFinishedCallback = {
                            binding.timer.visibility = View.GONE
                            binding.sendAnotherCodeGroup.visibility = View.VISIBLE
                        },
                        background = viewArgs.sendAnotherCodeCta.timerBackground?.let { drawableRes ->
                            ResourcesCompat.getDrawable(resources, drawableRes, context?.theme)
                        },
                        textColor = viewArgs.sendAnotherCodeCta.timerTextColor?.let { colorInt -> context?.getThemeColor(colorInt) }
                    )
                )
            }
        } else {
            binding.sendAnotherCodeGroup.visibility = View.GONE
            binding.timer.visibility = View.GONE
        }
    }

    private fun onTryAnotherWayCTAClicked(view: View) {
        // Both secondary buttons dispatch the SecondaryCTA object itself, so the receiver tells
        // them apart by its subtype.
        dispatchAction(viewArgs.secondaryCTA)
    }

    private fun onContactSupportClicked(@Suppress("UnusedParameter") view: View) {
        dispatchAction(viewArgs.secondaryCTA)
    }

    override fun onAuthReady() {
        // When the screen can go back, a Cancelled outcome with ActionType.CHANGE is launched.
        // Otherwise nothing is sent.
        if (canGoBack()) {
            launchAction(Outcome.Cancelled(ActionType.CHANGE))
        }
    }

    companion object {
        /** The fragment's view binding property, as the Java listeners read it. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(OtpVerificationFragment::binding)
    }
}
