/*
 * Builds the login-ID sign-in page shown in a bottom sheet. A binding content delegate supplies
 * the form binding and the content data, and initPage hands them to an AuthFlowController that
 * handles input, passkeys, password reset and navigation. initPage reads AuthBottomSheetDialogArgs
 * from the fragment arguments, prefills credentials from an identity identifier or from those
 * args, sends each view-model LiveData stream to a controller callback, and sets which form
 * groups, header and alerts are visible. onCreate must run before initPage so a navigator exists
 * for the controller, and every reload path falls back to resetState.
 */
package com.miroro.glass.auth.ui.signIn

import app.di.service.ServiceLocatorKt.provide

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.analytics.info.AnalyticsInformation
import app.auth.util.AnalyticsTracker
import app.auth2.AuthComponent
import app.bottomsheet.BottomSheetUtils
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.SignInCredentials
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import com.miroro.glass.auth.ui.AuthTempoBaseFragment
import app.navigation5.LoginFlowState
import app.content.module.ContentModuleDelegate
import passkey.AuthOperationHandler
import app.binding4.LoginIdFormBinding
import forgotpassword.ForgotFlowLambda
import glass.platform.tempo.api.content.layout.TempoLayout
import kotlinx.coroutines.launch
import living.design.widget.Alert
import app.auth.loginuser.LoginUserViewModel
import app.auth.loginuser.ResetStateLambda
import app.navigation5.AuthNavigator
import app.navigation5.SignInActions
import analytics.pageview.PageTracker
import analytics.getPageViewId
import app.module3.ApiRegistry
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.signin.model.SignInContentData
import app.auth.otp2.ActivityDismissLambda
import app.auth.otp2.SignInComponent as AuthFlowController
import app.auth.otp2.BackDismissLambda
import app.auth.otp2.CloseClickLambda
import app.auth.otp2.ContextCallback
import app.auth.otp2.InflateBindingLambda
import app.auth.otp2.LoginSetupLambda
import app.auth.otp2.LoginViewBindingLambda
import app.auth.otp2.SelectionClickListener
import app.auth.otp2.SignInOrCreateAccountLambda
import app.auth.otp2.signInStateCoroutine
import app.auth.otp2.TextViewAccessibility
import app.styledtext.SpannableText.Companion.SpanFactories
import app.styledtext.SpanTextFactory
import app.styledtext.Spans
import app.styledtext.StringsHelper
import tempobinding.BindingContentDelegate
import app.ui2.AccessibilityHelpers
import app.ui2.BottomSheetNavigator
import app.ui2.TextValidators
import viewutil.ParcelableBundleCompat

/**
 * Uses "LoginFragmentV2" as the tag passed to the base fragment; everything that builds the form
 * happens in initPage, and everything that resets it happens in resetState.
 */
class LoginFragmentV2 : AuthTempoBaseFragment("LoginFragmentV2") {
    /**
     * initPage needs both binding and callbacks; if either is still null it calls resetState
     * instead of building the page.
     */
    var binding: LoginIdFormBinding? = null
    /**
     * onCreate assigns an AuthNavigator only when this is still null, so a navigator set before
     * onCreate is kept.
     */
    var listener: SignInActions? = null
    var callbacks: SignInContentData? = null
    /**
     * Scoped to this fragment; it uses the base fragment's viewModelFactory when one is set and
     * otherwise falls back to the default provider factory.
     */
    private val loginViewModel: LoginUserViewModel by viewModels {
        viewModelFactory ?: defaultViewModelProviderFactory
    }
    /**
     * Built the same way as loginViewModel; initPage observes its passkey init data and passkey
     * result streams.
     */
    private val credentialViewModel: AuthOperationHandler by viewModels {
        viewModelFactory ?: defaultViewModelProviderFactory
    }

    override val customParams: List<Pair<String, Any?>> get() {
        TODO("Not yet implemented")
    }

    override fun setCustomParams(pairs: Array<Pair<String, Any?>>) {
        TODO("Not yet implemented")
    }

    public override fun initPage() {
        // Copying the mutable properties into locals lets the null check below smart-cast them for
        // the rest of the method.
        val binding = binding
        val callbacks = callbacks
        if (binding == null || callbacks == null) {
            resetState()
            return
        }
        // A new controller is built on each initPage call, and it shares both view models and the
        // binding with this fragment.
        val controller = AuthFlowController(
            TAG, this,
            performanceTracker, this,
            loginViewModel, credentialViewModel, binding,
            // onCreate has set the navigator by the time the page is built.
            listener!!
        )
        controller.moduleInfo = callbacks
        // The identity login identifier is requested only when the feature is on and the view
        // model has none yet, so rebuilding the page does not request it again.
        if (provide().isSignInWithIdentityEnabled && loginViewModel.identityLoginIdentifier == null
        ) {
            ApiRegistry.getApi(AuthComponent::class.java).loadIdentityLoginIdentifier()
        }
        val authArgs: AuthBottomSheetDialogArgs?
        val bundle = getArguments()
        // authArgs is null when the fragment has no arguments bundle; otherwise it is read under
        // the key "authBottomSheetArgs".
        if (bundle != null) {
            authArgs = ParcelableBundleCompat.getParcelable(
                bundle,
                AuthBottomSheetDialogArgs::class.java,
                "authBottomSheetArgs"
            )
        } else {
            authArgs = null
        }
        // Stored on the view model so that code holding the view model, rather than this fragment,
        // can read the args.
        loginViewModel.authArgs = authArgs

        // Use Identity args if present
        val signInCredentials: SignInCredentials?
        val identityLoginIdentifier = loginViewModel.identityLoginIdentifier
        // Prefill happens only while the input is empty, so text the user has typed is not
        // replaced. An email identity fills loginId only, while a phone identity also fills the
        // country code and the ISO country code.
        if (identityLoginIdentifier != null && controller.getInputText().length == 0) {
            controller.prefillCredentials(
                when (identityLoginIdentifier) {
                    is IdentityLoginIdentifier.EmailAddress -> {
                        signInCredentials =
                            SignInCredentials(loginId = identityLoginIdentifier.emailAsIdentity)
                        signInCredentials
                    }

                    is IdentityLoginIdentifier.PhoneNumber -> {
                        val phoneNumber = identityLoginIdentifier.phoneAsIdentity
                        signInCredentials = SignInCredentials(
                            loginId = phoneNumber.phoneNumber,
                            countryCode = phoneNumber.countryCode,
                            isoCountryCode = phoneNumber.isoCountryCode
                        )
                        signInCredentials
                    }
                }
            )
        }

        // Results coming back from the forgot-password bottom sheet are sent to the controller.
        BottomSheetNavigator.setResultListener(this, ForgotFlowLambda(controller, 1))
        // Every stream is observed with the view lifecycle owner, so callbacks stop when the view
        // is destroyed. Note the pairing: emailReset goes to onGetResetOptions and state goes to
        // onGetResetOptionsV2.
        loginViewModel.loginOptions
            .observe(getViewLifecycleOwner(), controller::onGetLoginOptions)
        loginViewModel.loginOptionsV2
            .observe(getViewLifecycleOwner(), controller::onGetLoginOptionsV2)
        loginViewModel.emailReset.observe(
            getViewLifecycleOwner(), controller::onGetResetOptions
        )
        loginViewModel.state
            .observe(getViewLifecycleOwner(), controller::onGetResetOptionsV2)
        credentialViewModel
            .passkeyInitData.observe(getViewLifecycleOwner(), controller::onPasskeyInitData)
        credentialViewModel
            .passkeyResult.observe(getViewLifecycleOwner(), controller::onPasskeySignIn)

        // Init the views
        if (authArgs != null && authArgs.showExpiredSessionView) {
            // For an expired session, the icon and second group are hidden, an error alert is
            // shown, and a page event tagged "identitySessionError" is logged with the same text.
            binding.iconImage.setVisibility(View.GONE)
            binding.secondGroup.setVisibility(View.GONE)
            val error: String? = StringsHelper.getString(R.string.error_signin_expired_session)
            AccessibilityHelpers.showAlert(binding.alert, error, Alert.AlertType.ALERT_ERROR, null, true)
            AnalyticsTracker.trackPageEvent(
                PageEnum.signInOrCreateAccount,
                error,
                "identitySessionError",
                emptyList()
            )
        }
        // These hides run whether or not the session expired, so secondGroup ends up GONE in both
        // cases.
        binding.avatarImage.setVisibility(View.GONE)
        binding.subtitleText.setVisibility(View.GONE)
        binding.footerText.setVisibility(View.GONE)
        binding.thirdGroup.setVisibility(View.GONE)
        binding.secondGroup.setVisibility(View.GONE)
        val titleText = binding.titleText
        // Both the text and the content description are cleared, so screen readers do not announce
        // stale title text.
        titleText.setText(null)
        titleText.setContentDescription(null)
        // The heading accessibility helper is applied only on API 28 (P) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TextViewAccessibility.applyHeadingAccessibility(titleText)
        }

        // With login disabled, the caption and footer both show native strings. With it enabled,
        // the caption stays visible but empty and the footer is hidden.
        if (!LoginUserViewModel.isLoginEnabled()) {
            binding.captionText.setVisibility(View.VISIBLE)
            binding.footerText.setVisibility(View.VISIBLE)
            binding.captionText.setText(StringsHelper.getString(R.string.native_auth_login))
            binding.footerText.setText(StringsHelper.getString(R.string.native_login_id_footer))
        } else {
            binding.captionText.setVisibility(View.VISIBLE)
            binding.footerText.setVisibility(View.GONE)
            binding.captionText.setText(null)
        }
        binding.firstGroup.setVisibility(View.GONE)

        // Set action listeners
        binding.progressButton.setOnClickListener(SelectionClickListener(binding, controller))
        // The header is visible only when passkeys are enabled and login is disabled; in every
        // other case it ends up GONE.
        if (provide().isPasskeyEnabled) {
            binding.headerText.setVisibility(View.VISIBLE)
            if (LoginUserViewModel.isLoginEnabled()) {
                binding.headerText.setVisibility(View.GONE)
            } else {
                val markup: SpannableString?
                if (LoginUserViewModel.isLoginEnabled()) {
                    markup = Spans.format(
                        R.string.native_passkey_signup_header,
                        SpanTextFactory.create(
                            "privacyPolicyTitle",
                            StringsHelper.getString(R.string.terms_and_privacy_title),
                            SpanFactories.ofSpan(
                                ActivityDismissLambda(
                                    controller
                                )
                            )
                        )
                    )
                } else {
                    // The "privacyPolicyTitle" placeholder in the header string becomes a
                    // clickable span showing the passkey learn text, and tapping it goes to
                    // BackDismissLambda with the controller.
                    markup = Spans.format(
                        R.string.native_passkey_login_header,
                        SpanTextFactory.create(
                            "privacyPolicyTitle",
                            StringsHelper.getString(R.string.learn_about_passkey_uppercase),
                            SpanFactories.ofSpan(
                                BackDismissLambda(
                                    controller
                                )
                            )
                        )
                    )
                }
                binding.headerText.setText(markup)
                // LinkMovementMethod makes the clickable spans in the header respond to taps.
                binding.headerText.setMovementMethod(LinkMovementMethod())
            }
        } else {
            binding.headerText.setVisibility(View.GONE)
        }

        // If args is not null
        if (authArgs != null) {
            // Prefill credentials and set auto-login
            if (authArgs.signInCredentials != null) {
                // This runs after the identity prefill above, so when the args carry credentials
                // they are passed to the controller second.
                controller.prefillCredentials(authArgs.signInCredentials)
            }
            // firstLaunch decides below whether stored credentials are validated or the credential
            // manager is started.
            loginViewModel.firstLaunch = authArgs.doAutoLogin

            // If navigation destination is provided
            when (authArgs.identityNavDestination) {
                // When the destination is FETCH_LOGIN_OPTION, the login ID is validated and the
                // flow continues right away, and any error message in the args is not shown.
                LoginFlowState.FETCH_LOGIN_OPTION -> controller.validateAndContinue()
                else -> {
                    // If error message is provided use it
                    val isMessage = authArgs.errorMessage
                    // Only a non-null, non-empty message produces an alert.
                    if (isMessage != null && isMessage.length != 0) {
                        val isAlert = binding.alert
                        val isAction = authArgs.errorAction
                        // The error action picks the alert style. "user_auth_fail" and
                        // "user_locked" add a forgot-password link that runs setupResetPassword.
                        // "unsupported_cor" adds a link that runs openWebUrl and uses the args'
                        // errorType, or ALERT_ERROR when that is null. Any other action, or none,
                        // shows the plain message as an error.
                        if (isAction != null) when (isAction) {
                            "user_auth_fail", "user_locked" -> {
                                val Link = StringsHelper.getString(R.string.forgot_password)
                                val AUTH_FAIL_TO_FORGOT = controller::setupResetPassword

                                AccessibilityHelpers.showAlert(
                                    isAlert,
                                    TextValidators.addClickableSpan(isMessage, Link, AUTH_FAIL_TO_FORGOT),
                                    Alert.AlertType.ALERT_ERROR,
                                    AUTH_FAIL_TO_FORGOT,
                                    false
                                )
                            }

                            "unsupported_cor" -> {
                                val Link = StringsHelper.getString(R.string.auth_unsupported_cor_link)
                                val AUTH_COR_TO_LINK = controller::openWebUrl
                                AccessibilityHelpers.showAlert(
                                    isAlert,
                                    TextValidators.addClickableSpan(isMessage, Link, AUTH_COR_TO_LINK),
                                    authArgs.errorType ?: Alert.AlertType.ALERT_ERROR,
                                    AUTH_COR_TO_LINK,
                                    false
                                )
                            }

                            else -> AccessibilityHelpers.showAlert(isAlert, isMessage, Alert.AlertType.ALERT_ERROR, null, true)
                        } else {
                            AccessibilityHelpers.showAlert(isAlert, isMessage, Alert.AlertType.ALERT_ERROR, null, true)
                        }
                    }
                }
            }
        }

        // A null or empty account ID from the auth component leads to showError on that component.
        if (ApiRegistry.getApi(AuthComponent::class.java).getAccountId().isNullOrEmpty()) {
            val authComponent = ApiRegistry.getApi(AuthComponent::class.java)
            this.getPageViewId()
            authComponent.showError()
        }

        // Page-view events for this fragment are bound through the tracker service, with
        // SignInOrCreateAccountLambda wrapping the controller.
        ApiRegistry.getService(PageTracker::class.java).bindFragmentEvents(
            this,
            SignInOrCreateAccountLambda(controller)
        )

        // The sheet's left action (close) is sent to the controller.
        BottomSheetUtils.addLeftActionListener(this, CloseClickLambda(controller))

        // Fill in the identifiers and attempt login
        if (loginViewModel.firstLaunch) {
            if (!authArgs?.errorMessage.isNullOrBlank()) {
                controller.logCredentialError("CredentialManager: CredentialManager is disabled")
            } else {
                if (authArgs?.signInCredentials != null) {
                    // validate the args from credential manager
                    val username = authArgs.signInCredentials?.loginId
                    val password = authArgs.signInCredentials?.password
                    if (!username.isNullOrEmpty() && !password.isNullOrEmpty()) {
                        controller.validateAndContinue()
                    } else {
                        controller.logCredentialError("SignInCredentials: loginId or Password is empty")
                        controller.startCredentialManager() // start Credential manager
                    }
                } else {
                    controller.startCredentialManager() // start Credential manager
                }
            }
        } else {
            controller.logCredentialError("CredentialManager: CredentialManager is disabled")
        }

        if (provide().isCredentialManagerEnabled) {
            // Launched in the fragment's lifecycleScope, so the coroutine is cancelled when the
            // fragment is destroyed, and it starts only when the credential manager flag is on.
            lifecycleScope.launch { signInStateCoroutine() }
        }
    }

    public override val pageType: PageEnum get() {
        TODO("Not yet implemented")
    }

    /**
     * Only LoadingState and ErrorResult are handled; any other Result2 is ignored. Inside an
     * ErrorResult, a successful result shows its layout, and checkNotNull throws
     * IllegalStateException if that data is null. A failed result shows the error state.
     */
    override fun onContentReady() {
        loginViewModel.tempoLayout
            .observe(getViewLifecycleOwner(), Observer { state: Result2<TempoLayout?>? ->
                if (state is LoadingState) {
                    // Display the loading state
                    showLoadingState()
                } else if (state is ErrorResult) {
                    val result = (state as ErrorResult<TempoLayout?>).result
                    if (result.isSuccess()) {
                        showSuccessState(checkNotNull(result.data))
                    } else {
                        val apiResult = result.error
                        showErrorState()
                    }
                }
            })
    }

    /**
     * The error screen's button retries by resetting the view model state.
     */
    override fun getOnButtonClick(): () -> Unit {
        return {
            resetState()
        }
    }

    /**
     * The error screen always shows the generic unknown-error string.
     */
    override fun getMessage(): String {
        return StringsHelper.getString(R.string.error_unknown)
    }

    /**
     * Loading content does not fetch anything here; it only starts the same reset as the retry
     * button.
     */
    override fun loadContent() {
        resetState()
    }

    /**
     * The navigator has to exist before initPage, because initPage passes listener to the
     * controller with a non-null assertion.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this.listener == null) {
            listener = AuthNavigator(this)
        }
    }

    /**
     * A single delegate binds SignInContentData. The two lambdas that take this fragment are
     * handed the fragment itself, the one place where binding and callbacks can be supplied from
     * outside.
     */
    override fun createContentDelegates(): Array<ContentModuleDelegate<*, *>> {
        return arrayOf<ContentModuleDelegate<*, *>>(
            BindingContentDelegate(
                SignInContentData::class.java,
                InflateBindingLambda,
                ContextCallback,
                LoginSetupLambda(this),
                LoginViewBindingLambda(this)
            )
        )
    }

    /**
     * Builds analytics info for signInOrCreateAccount with no attributes, then runs
     * ResetStateLambda in the view model's scope on its IO dispatcher. Because it runs in that
     * scope, the reset is tied to the view model, not to this fragment's view.
     */
    fun resetState() {
        val analyticsInfo: AnalyticsInformation =
            AnalyticsInformation(PageEnum.signInOrCreateAccount, analyticsAttributes = emptyList())
        val viewModel = loginViewModel
        viewModel.scope.launch(
            viewModel.ioDispatcher,
        ) {
            ResetStateLambda(viewModel, analyticsInfo)()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
