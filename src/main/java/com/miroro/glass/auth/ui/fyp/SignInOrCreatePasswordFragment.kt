/*
 * Builds a password-options screen for the forgot-password flow, hosted in a bottom sheet.
 * Navigation arguments decide whether a keep-signed-in option appears next to creating a new
 * password, and which option starts selected. The password view reports each selection into
 * passwordOption, and the main button then calls either startResetStartFlow with a validated new
 * password or startResetOptionFlow on the ResetFlows view model. Two LiveData streams from that
 * view model feed matching result handlers, which show errors or, on success, may store
 * credentials and then dismiss the sheet. The password field is masked for analytics capture, and
 * the window is marked secure while the fragment is resumed.
 */
package com.miroro.glass.auth.ui.fyp

import analytics.pageview.PageTracker
import analytics.pageview.getPageViewId
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.getSystemService
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.info.AnalyticsInformation
import app.aldavio.api.AnalyticsTracker
import app.auth.util.AuthMappingUtils
import app.auth.util.ContextNames
import app.auth2.AuthComponent
import app.bottomsheet.BottomSheetUtils
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import app.ui2.SecureWindowHelper
import app.ui2.AccessibilityHelpers
import auth.mapper.UserIdentity
import auth.password.ResetFlows
import app.di.service.ServiceLocatorKt.provide
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.databinding.AuthSignInOrCreatePasswordBinding
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.ResetOption
import com.miroro.glass.auth.domain.getLoginValue
import app.auth2.loginId
import com.miroro.glass.auth.ui.AuthBaseFragmentV2
import com.miroro.glass.auth.ui.views.component.models.AccountIdentifierView
import com.miroro.glass.auth.ui.views.component.models.PasswordOption
import com.miroro.glass.auth.ui.views.component.models.PasswordOption.PasswordOptionType
import com.miroro.glass.auth.ui.views.component.models.PasswordViewArgs
import forgotpassword.SignInOrCreatePasswordFragmentArgs
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import glass.platform.networking.util.NoNetworkFailure
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import analytics.pageview.trackPageView

/**
 * Lets the user either stay signed in or create a new password during the forgot password flow.
 */
class SignInOrCreatePasswordFragment :
    AuthBaseFragmentV2("SignInOrCreatePasswordFragment") {

    /**
     * Uses the injected factory when one is set and otherwise the fragment's default factory;
     * viewModels creates the instance lazily on first access.
     */
    private val viewModel: ResetFlows by viewModels { viewModelFactory ?: defaultViewModelProviderFactory }

    private val args: SignInOrCreatePasswordFragmentArgs by navArgs()
    /**
     * Only the password view's selection callback in initPage assigns this, and onMainButtonClick
     * reads it, so that callback must have run before the first click.
     */
    lateinit var passwordOption: PasswordOption
    /**
     * Built in initPage; the keyboard step at the end of initPage checks its defaultOptionType.
     */
    lateinit var passwordViewArgs: PasswordViewArgs

    /**
     * Read from the navigation arguments on each access, so page views, click events and
     * buildAnalyticsContext all use the same attribute list.
     */
    override val customParams: List<Pair<String, Any?>>
        get() {
            return args.otpAuthAnalyticsData.additionalAttributes
        }

    /**
     * Registers page-view tracking and hooks the bottom sheet's left and right actions to "close"
     * and "back" events. The page view uses the params passed in, while the close and back events
     * re-read customParams when they fire.
     */
    override fun setCustomParams(params: Array<Pair<String, Any?>>) {
        ApiRegistry.requireApi(PageTracker::class.java).bindFragmentEvents(this) {
            it.trackPageView(pageType, ContextNames.accountContext) {
                addCustomParams(params.toList())
            }
        }
        BottomSheetUtils.addLeftActionListener(this@SignInOrCreatePasswordFragment) {
            ApiRegistry.requireApi(PageTracker::class.java).trackFragmentEvent(
                this@SignInOrCreatePasswordFragment, "close"
            ) {
                it.addPairs(*customParams.toTypedArray())
            }
        }
        BottomSheetUtils.addRightActionListener(this@SignInOrCreatePasswordFragment) {
            ApiRegistry.requireApi(PageTracker::class.java).trackFragmentEvent(
                this@SignInOrCreatePasswordFragment, "back"
            ) {
                it.addPairs(*customParams.toTypedArray())
            }
        }
    }

    /**
     * The headers, the option list and the default selection all follow allowSkipResetPassword.
     * Example: when it is true the list has two entries and HAS_PASSWORD is preselected; when it
     * is false the list holds only the create option and CREATE_PASSWORD is preselected.
     */
    override fun initPage() {
        val header = if (args.allowSkipResetPassword) {
            StringsHelper.getString(R.string.auth_fyp_options_header)
        } else {
            StringsHelper.getString(R.string.auth_new_password_option)
        }
        val subHeader = if (args.allowSkipResetPassword) {
            StringsHelper.getString(R.string.auth_account_sub_header_sign_in)
        } else {
            StringsHelper.getString(R.string.auth_account_sub_header_reset_password)
        }

        // The keep-signed-in option, when present, is added first, so it comes before the create
        // option in the list passed to the password view.
        val options = mutableListOf<PasswordOption>()
        if (args.allowSkipResetPassword) {
            options.add(
                    PasswordOption(
                            title = StringsHelper.getString(R.string.auth_keep_me_sign_in),
                            description = StringsHelper.getString(R.string.auth_fyp_keep_me_signin_password_description),
                            transport = StringsHelper.getString(R.string.auth_fyp_only_provided_your_device_transport),
                            PasswordOptionType.HAS_PASSWORD
                    )
            )
        }

        options.add(
                PasswordOption(
                    title = StringsHelper.getString(R.string.auth_new_password_option),
                    description = "",
                    transport = StringsHelper.getString(R.string.auth_fyp_sent_to_your_registered_email_phone),
                    PasswordOptionType.CREATE_PASSWORD
                )
        )

        passwordViewArgs = PasswordViewArgs(
                navigationTitle = header,
                pageDescription = subHeader,
                passwordOptions = options,
                shouldEnablePasswordValidation = true,
                doneButtonText = StringsHelper.getString(R.string.auth_continue_button),
                passwordLabel = StringsHelper.getString(R.string.forgot_enter_new_password_fragment_label),
                defaultOptionType = if (args.allowSkipResetPassword) {
                    PasswordOptionType.HAS_PASSWORD
                } else {
                    PasswordOptionType.CREATE_PASSWORD
                }
        )

        setTitle(header)
        if (args.shouldAddToolBarMargin) {
            // Moves the root down by the auth_error_margin_top dimension and keeps the other three
            // margins; the cast throws ClassCastException if the root's layout params are not
            // FrameLayout.LayoutParams.
            binding.root.layoutParams = (binding.root.layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(leftMargin,
                        resources.getDimensionPixelSize(R.dimen.auth_error_margin_top),
                        rightMargin,
                        bottomMargin)
            }
        }

        binding.account.setAccountIdentifierView(AccountIdentifierView())
        // The callback stores each selection in passwordOption, which onMainButtonClick later
        // branches on.
        binding.mainAuth.setPasswordView(passwordViewArgs) {
            passwordOption = it
        }
        binding.mainAuth.setAuthMainButtonClickListener {
            onMainButtonClick()
        }
        // Focusing the password field calls retryAction on the main auth view.
        AccessibilityHelpers.setOnFocusListener(passwordField) {
            binding.mainAuth.retryAction()
        }

        // The input gets focus and the soft keyboard is requested only when creating a password is
        // the default; with the keep-signed-in default the keyboard stays closed. If
        // getSystemService returns null, no keyboard is requested.
        if (passwordViewArgs.defaultOptionType == PasswordOptionType.CREATE_PASSWORD) {
            binding.mainAuth.passwordRuleViewBinding.passwordValidationInputLayout.requestFocus()
            val input = binding.mainAuth.passwordRuleViewBinding.passwordValidationInputLayout
            input.context.getSystemService<InputMethodManager>()
                    ?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Branches on the selected option. Creating a password hides the keyboard and runs the
     * NEW_PASSWORD rule validator, and only a passing password reaches startResetStartFlow; a
     * failing one moves accessibility focus to the field's error. The other option calls
     * startResetOptionFlow with no password. The click event is tracked after every branch.
     */
    internal fun onMainButtonClick() {
        if (passwordOption.type == PasswordOptionType.CREATE_PASSWORD) {
            hideKeyboard()
            if (passwordRuleValidator.validate(passwordField)) {
                viewModel.startResetStartFlow(
                        loginInput = args.identityLoginIdentifier,
                        password = AccessibilityHelpers.getText(passwordField),
                        resetOption = ResetOption.valueOf(args.resetOption),
                        shouldFetchPhoneInfo = args.shouldFetchPhoneInfo,
                        analyticsInformation = buildAnalyticsContext()
                )
            } else {
                // A signed-in user also gets retryAction on the main auth view before focus moves
                // to the error.
                if (isUserSignedIn()) {
                    binding.mainAuth.retryAction()
                }
                AccessibilityHelpers.requestErrorFocus(passwordField, true)
            }
        } else {
            viewModel.startResetOptionFlow(
                    loginInput = args.identityLoginIdentifier,
                    resetOption = ResetOption.valueOf(args.resetOption),
                    shouldFetchPhoneInfo = args.shouldFetchPhoneInfo,
                    analyticsInformation = buildAnalyticsContext()
            )
        }
        // The action name is the password container's current text mapped through
        // AuthMappingUtils, and the custom params are attached to the event.
        ApiRegistry.requireApi(PageTracker::class.java).trackViewEvent(
                binding.mainAuth.binding.passwordContainer,
                AuthMappingUtils.actionNameFor(binding.mainAuth.binding.passwordContainer.text.toString())
        ) {
            it.addPairs(*customParams.toTypedArray())
        }
    }

    /**
     * Gives signInOrCreateNewPassword when skipping is allowed and createNewPassword otherwise;
     * page views and buildAnalyticsContext both read it.
     */
    override val pageType: PageEnum get() {
        return if (args.allowSkipResetPassword) {
            PageEnum.signInOrCreateNewPassword
        } else {
            PageEnum.createNewPassword
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AuthSignInOrCreatePasswordBinding.inflate(inflater, container, false)
        // Runs right after inflation so the password input is marked sensitive before any
        // analytics capture can see it; passwordField reads binding, so this cannot
        // move above the inflate call.
        ApiRegistry.findApi(AnalyticsTracker::class.java)?.maskTextField(passwordField)
        // Ends the "initialize" phase and starts "viewAppeared", which onViewCreated ends before
        // starting "renderPage".
        performanceTracker.endPhase("initialize")
        performanceTracker.startPhase("viewAppeared")
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The secure flag is added on each resume and cleared in onStop, so it covers the time the
        // password screen is visible; when activity is null nothing happens.
        activity?.let { SecureWindowHelper.addSecureFlag(it) }
    }

    override fun onStop() {
        super.onStop()
        activity?.let { SecureWindowHelper.clearSecureFlag(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        performanceTracker.endPhase("viewAppeared")
        performanceTracker.startPhase("renderPage")
        initPage()
        onContentReady()
        // Runs after initPage, because setCustomParams reads getPageType, which depends on the
        // same navigation arguments, and registers listeners on the bottom sheet that now hosts
        // the page.
        setCustomParams(customParams.toTypedArray())
    }

    override fun onContentReady() {
        // The create-password result goes to onResetPasswordResult and the keep-signed-in result
        // goes to onSkipResetPasswordResult. Observing with viewLifecycleOwner ties delivery to
        // the view's lifecycle.
        viewModel.startResetOptionState.observe(viewLifecycleOwner, ::onResetPasswordResult)
        viewModel.resetOptionState.observe(viewLifecycleOwner, ::onSkipResetPasswordResult)
    }

    /**
     * Handles startResetStartFlow results. LoadingState clears the global error, and an
     * ErrorResult holding a success passes the identity to handleAuthResponse and returns early.
     * On failure, an AuthFailure puts the message on the password field, a NoNetworkFailure is
     * announced, and any other error shows the global alert.
     */
    private fun onResetPasswordResult(state: Result2<*>) {
        when(state) {
            is LoadingState -> {
                binding.account.hideGlobalError()
                setInteractionEnabled(true)
            }
            is ErrorResult<*> -> {
                setInteractionEnabled(false)
                val result = state.result
                if (result.isSuccess()) {
                    // The cast throws if the success value is null or not a UserIdentity.
                    return handleAuthResponse(result.getOrNull() as UserIdentity)
                }
                when(result.error()) {
                    is AuthFailure -> {
                        // Password Error state
                        passwordField.error = StringsHelper.getString(R.string.auth_failed_signup)
                    }
                    is NoNetworkFailure -> {
                        announceAndLog(StringsHelper.getString(R.string.auth_no_internet_connection))
                    }
                    else -> {
                        val errorMsg = StringsHelper.getString(R.string.auth_failed_signup)
                        binding.account.showGlobalError(errorMsg, Alert.AlertType.ALERT_ERROR)
                    }
                }
                setInteractionEnabled(false)
            }
            else -> {
                setInteractionEnabled(false)
            }
        }
    }

    /**
     * Works like onResetPasswordResult for startResetOptionFlow results, except that an
     * AuthFailure shows the global alert instead of a field error, since this path sends no
     * password.
     */
    private fun onSkipResetPasswordResult(state: Result2<*>) {
        when(state) {
            is LoadingState -> {
                binding.account.hideGlobalError()
                setInteractionEnabled(true)
            }
            is ErrorResult<*> -> {
                setInteractionEnabled(false)
                val result = state.result
                if (result.isSuccess()) {
                    return handleAuthResponse(result.getOrNull() as UserIdentity)
                }
                when(result.error()) {
                    is AuthFailure -> {
                        val errorMsg = StringsHelper.getString(R.string.auth_failed_signup)
                        binding.account.showGlobalError(errorMsg, Alert.AlertType.ALERT_ERROR)
                    }
                    is NoNetworkFailure -> {
                        announceAndLog(StringsHelper.getString(R.string.auth_no_internet_connection))
                    }
                    else -> {
                        val errorMsg = StringsHelper.getString(R.string.auth_failed_signup)
                        binding.account.showGlobalError(errorMsg, Alert.AlertType.ALERT_ERROR)
                    }
                }
                setInteractionEnabled(false)
            }
            else -> {
                setInteractionEnabled(false)
            }
        }
    }

    /**
     * The reset signed [response] in (the auth component keeps it and reports the flow's success):
     * the sheet closes. Callers return after it, so the failure branch below only matters when the
     * result is not a success.
     */
    private fun handleAuthResponse(response: UserIdentity) {
        /* Save the creds for further auto signin */
        if (provide().isCredentialManagerEnabled) {
            // Stores the login id, the current text of the password field and the login value.
            submitCredentials(
                    args.identityLoginIdentifier.loginId(),
                    AccessibilityHelpers.getText(passwordField),
                    args.identityLoginIdentifier.getLoginValue()
            )
        }
        val accountSource = sourceName
        // Signed in with the new password: the sheet that holds the flow closes.
        BottomSheetUtils.dismissBottomSheet(this)
    }

    /**
     * The async name is "fypAuth" only when the custom params hold the exact pair
     * flowSubType="fyp". Example: [("flowSubType","fyp")] gives "fypAuth", while
     * [("flowSubType","other")] or no such pair gives "compromisedAuth".
     */
    private fun buildAnalyticsContext(): AnalyticsInformation {
        val flowType = if (customParams.any { it.first == "flowSubType" && it.second == "fyp" }) {
            "fypAuth"
        } else {
            "compromisedAuth"
        }
        return AnalyticsInformation(
            pageEnum = pageType,
            customAsyncName = flowType,
            analyticsAttributes = customParams
        )
    }

    /**
     * Resolved once, on first access: the auth component's account id if there is one, else the
     * page-view id, else an empty string.
     */
    private val sourceName by lazy {
        ApiRegistry.getApi(AuthComponent::class.java).getAccountId() ?: getPageViewId(this) ?: ""
    }

    /**
     * These overrides give the base fragment the password view's loading-state views and the
     * account view's global error alert.
     */
    override val additionalViews: List<View>
        get() = binding.mainAuth.loadingStateViews
    override val alert: Alert
        get() = binding.account.globalErrorAlertView

    /**
     * Assigned in onCreateView and held through LifecycleProperty, which is keyed to the view
     * lifecycle; passwordField and the other view accessors all read through it.
     */
    internal var binding: AuthSignInOrCreatePasswordBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    private val passwordRuleView
        get() = binding.mainAuth.passwordRuleViewBinding
    /**
     * Created on first validation with the rules for the NEW_PASSWORD flow type, then reused.
     */
    private val passwordRuleValidator by lazy { AuthFlowConfigFactory.create(AuthFlowType.NEW_PASSWORD) }
    /**
     * Resolved through binding on each access, so it refers to the input layout of the current
     * view.
     */
    private val passwordField
        get() = passwordRuleView.passwordValidationInputLayout

}
