/*
 * A sign-in screen that shows the email from its navigation arguments, takes a password and
 * submits it through loginViewModel.signInUser, then reacts to the outcome through overridden
 * base-class callbacks that log analytics and navigate. onCreate sets the navigator, onCreateView
 * inflates the binding, and onViewCreated styles the icon, wires the click and text listeners, and
 * subscribes to the passkey LiveData. The binding must exist before any getter that reads it is
 * called, and the navigator before any navigation. A non-empty password argument makes the screen
 * sign in at once, skipping validation.
 */
package com.miroro.glass.auth.ui.signIn

import kotlin.reflect.KProperty
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.updateLayoutParams
import androidx.navigation.fragment.navArgs
import app.module3.ApiRegistry.getPlatformApi
import app.module3.ApiRegistry.requireApi
import app.auth2.AuthComponent
import auth.mapper.ResetOptionsResponse
import auth.mapper.UserIdentity
import app.auth.util.AuthFailureMapper
import com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.VerificationType
import com.miroro.glass.auth.ui.AuthBaseFragment
import app.di.service.ServiceLocatorKt.provide
import databinding.EnterPasswordBinding
import app.auth.otp2.EnterPasswordContinueListener
import app.auth.otp2.EnterPasswordCredentialErrorHandler
import app.auth.otp2.EnterPasswordFidoAnalyticsHandler
import app.auth.otp2.EnterPasswordStateHandler
import androidx.credentials.exceptions.GetCredentialException
import app.result.Result2
import app.auth.otp2.EnterPasswordFragmentArgs
import app.auth.otp2.EnterPasswordFragmentLambda
import app.auth.otp2.EnterPasswordListenersLambda
import app.auth.otp2.EnterPasswordSellerListener
import fieldutil.addTextWatcher
import app.ui.setFieldText
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import messagedetails.NoResponseClickListener
import messagedetails.ReplyClickListener
import app.navigation5.EnterPasswordNavigator
import app.navigation5.EnterPasswordNavigatorImpl
import app.auth.listeners.PasskeyActions
import auth.stepup.StepUpLayoutState
import app.styledtext.getString as localizedString
import analytics.pageview.PageTracker
import viewutil.getThemeColor
import app.bottomsheet.setToolbarTitle

/**
 * Handles user input password
 */
@Deprecated("can be removed after new component adoption")
class EnterPasswordFragment : LoginBaseFragment(){

    /**
     * Supplies email, password, errorMessage and hasMoreAuthenticationFactors, which the sign-in,
     * navigation and analytics code all read.
     */
    val navArgs: EnterPasswordFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView, so getAlert, getFieldViews, getAuthType and getThirdField only
     * work while the view exists.
     */
    internal var binding: EnterPasswordBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    companion object {
        /** The fragment's delegated properties (its view binding), as its Java click listeners read them. */
        @JvmField
        val bindingDelegates: Array<KProperty<Any>> = arrayOf(EnterPasswordFragment::binding)

        /**
         * verificationMethod is "phone" only when resolveLoginIdentifier(null) yields a
         * PhoneNumber, otherwise "email"; with more authentication factors the pairs end with
         * "signInOption" to "2fa".
         */
        @JvmStatic
        fun analyticsPairs(
            enterPasswordFragment: EnterPasswordFragment
        ) = arrayOf(
            "flowType" to AuthBaseFragment.flowType,
            "flowSubType" to "signIn",
            "verificationMethod" to
                if (enterPasswordFragment.resolveLoginIdentifier(null) is IdentityLoginIdentifier.PhoneNumber) "phone" else "email",
            "signInOption" to enterPasswordFragment.signInOption()
        )
    }

    override fun getPage(): PageEnum = PageEnum.enterPassword

    /**
     * Always returns an empty string.
     */
    val title: String?
        get() = ""

    /** The screen signs in by email, so like its region code its country code is empty. */
    override fun getCountryCode(): String = ""

    override fun getRegionCode(): String = ""

    /**
     * When provide().isLoggedIn() is true, times and starts a passwordless sign-in for the same
     * email; otherwise it opens OTP sign-in with that email, the sign-in option and the factors
     * flag.
     */
    override fun onLoginReset() {
        if (provide().isLoggedIn()) {
            performanceTracker.start()
            loginViewModel.passwordlessSignIn(navArgs.email)
        } else {
            navigator.navigateToOtpSignIn(navArgs.email, signInOption(), navArgs.hasMoreAuthenticationFactors)
        }
    }

    @Deprecated(
        message = "Use handleSignInUserFailure",
        replaceWith = ReplaceWith("handleSignInUserFailure()")
    )
    /**
     * Every failure shows the same generic message. Guest sessions also record the SignInMutation
     * flow and a detailed error event keyed by AuthFailureMapper; other sessions only log a flow
     * event named "authError".
     */
    override fun handleAuthFailure(failure: AuthFailure) {
        trackSignInFailure(failure)
        val errorMsg = localizedString(R.string.auth_error_msg)
        showAlert(errorMsg)
        if (isGuestSession()) {
            trackFlow(performanceTracker, "SignInMutation", failure)
            trackErrorEvent(
                error = failure,
                event = errorMsg,
                name = AuthFailureMapper.toErrorKey(failure),
                gqlOperationName = "SignInMutation",
                dimensionPairs = mutableListOf(
                    "flowType" to AuthBaseFragment.flowType,
                    "signInOption" to signInOption()
                )
            )
        } else {
            trackFlowEvent(errorMsg, "authError")
        }
    }

    @Deprecated("Note required this in future we can remove this when phone omni is adopted")
    override fun handleResetOptionsSuccess(data: ResetOptionsResponse) {
        // The base handling runs first, then the screen always moves to OTP sign-in, whatever the
        // response holds.
        super.handleResetOptionsSuccess(data)
        navigator.navigateToOtpSignIn(navArgs.email, signInOption(), navArgs.hasMoreAuthenticationFactors)
    }


    @Deprecated(
        message = "Use handleSignInUserSuccess",
        replaceWith = ReplaceWith("handleSignInUserFailure()")
    )
    /**
     * Guest sessions log the operation name, flow type and sign-in option, and close the
     * SignInMutation flow timing; other sessions log only page and status and record performance
     * under "Authentication.signIn".
     */
    override fun handleSignInUserSuccess2(data: UserIdentity) {
        super.handleSignInUserSuccess2(data)
        if (isGuestSession()) {
            trackAnalyticsEvent(
                "signIn", arrayListOf(
                    "gqlOperationName" to "SignInMutation",
                    "pageName" to "enterPassword",
                    "status" to "success",
                    "flowType" to AuthBaseFragment.flowType,
                    "signInOption" to signInOption()
                )
            )
            trackFlow(performanceTracker, "SignInMutation")
        } else {
            trackAnalyticsEvent(
                "signIn", arrayListOf(
                    "pageName" to "enterPassword",
                    "status" to "success"
                )
            )
            trackPerformance(performanceTracker, "Authentication.signIn")
        }
    }

    override fun getUserLoginId(): String = navArgs.email

    override fun getAlert(): Alert = binding.alert

    /**
     * Lists the password field, continue button, no-response button and alert as this screen's
     * field views.
     */
    override fun getFieldViews(): List<View> = listOf(binding.passwordField, binding.continueButton,
            binding.noResponseButton,  binding.alert
        )

    /**
     * Returns the typed password, so the auto sign-in at the end of onViewCreated sends the
     * field's text as the credential.
     */
    override fun getAuthType(): String = getFieldText(binding.passwordField)

    @Deprecated(
        message = "Use navigateToMfaScreen",
        replaceWith = ReplaceWith("navigateToMfaScreen()")
    )
    /**
     * Opens the passwordless screen with the email, the given method (possibly null) and the
     * password currently in the field.
     */
    override fun navigateToMfaScreen2(method: String?) {
        val type = VerificationType.PASSWORD_LESS
        navigator.navigateToPasswordless(navArgs.email, method, getFieldText(binding.passwordField))
    }

    override fun getThirdField(): TextField = binding.passwordField

    /**
     * The typed password changes (the field's text watcher): the alert of the last refusal, with its
     * forgot-password link, goes; the link itself opens the forgot-password screen ([forgotPassword]).
     */
    fun onForgotPasswordClick() = renderAlert(null)

    /**
     * For example, hasMoreAuthenticationFactors true gives "2fa"; false gives "password".
     */
    fun signInOption() = if (navArgs.hasMoreAuthenticationFactors) "2fa" else "password"

    lateinit var navigator: EnterPasswordNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "initialize" analytics phase starts before any view exists.
        pageAnalytics.startPhases("initialize")
        // A navigator assigned before onCreate is kept; only an unset one is replaced by the
        // default implementation.
        if (!::navigator.isInitialized) {
            navigator = EnterPasswordNavigatorImpl(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EnterPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Auth state is prepared before the flow is observed and listeners are bound.
        requireApi(AuthComponent::class.java).prepareAuthState()

        getPlatformApi(PageTracker::class.java).bindFragmentEvents(this, EnterPasswordListenersLambda(this))

        observeFlow()

        // An error passed in by the previous screen is shown as soon as the view opens, under the
        // "user_auth_fail" key.
        navArgs.errorMessage?.let {
            showAlert("user_auth_fail", it)
        }

        // Each StepUpLayoutState value that is null leaves the icon's layout default untouched.
        requireApi(StepUpLayoutState::class.java).getIconRes()?.let { drawable ->
            binding.iconImage.setImageResource(drawable)
        }

        requireApi(StepUpLayoutState::class.java).getStyleRes()?.let { style ->
            val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                requireContext().getThemeColor(style),
                BlendModeCompat.SRC_ATOP
            )
            // SRC_ATOP tints the icon's opaque pixels with the theme color that the style resolves
            // to.
            binding.iconImage.colorFilter = colorFilter
        }

        requireApi(StepUpLayoutState::class.java).getTextSizeRes()?.let { sizeFactor ->
            val params = binding.iconImage.layoutParams as ConstraintLayout.LayoutParams
            // Width is the fill_vertical dimension times the returned factor, e.g. 24 px × 2 = 48
            // px.
            params.width = resources.getDimensionPixelSize(R.dimen.fill_vertical) * sizeFactor
            binding.iconImage.layoutParams = params
        }

        // The value returned by getWidthRes is used as a dimension resource for the icon's top
        // margin; the other three margins are kept.
        requireApi(StepUpLayoutState::class.java).getWidthRes()?.let { topSpacing ->
            val params = binding.iconImage.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(
                params.leftMargin,
                resources.getDimensionPixelSize(topSpacing),
                params.rightMargin,
                params.bottomMargin
            )
            binding.iconImage.layoutParams = params
        }

        binding.emailText.text = navArgs.email
        binding.descriptionText.text = localizedString(R.string.auth_text_enter_one_time_passcode)
        binding.replyButton.contentDescription = localizedString(R.string.auth_reply_to_wmstore_reachout_number_content_desc)

        // With further authentication factors pending, the continue button gets the "do not have
        // access" label.
        if (navArgs.hasMoreAuthenticationFactors) {
            binding.continueButton.text = localizedString(R.string.auth_label_do_not_have_access)
        }

        binding.replyButton.setOnClickListener(ReplyClickListener(this, 1))
        binding.noResponseButton.setOnClickListener(NoResponseClickListener(this, 1))
        // EnterPasswordFragmentLambda runs on each text change in the password field.
        addTextWatcher(binding.passwordField, EnterPasswordFragmentLambda(this))
        binding.continueButton.setOnClickListener(EnterPasswordContinueListener(this))
        // Adds the show/hide toggle to the password field.
        binding.passwordField.setEndIconMode(END_ICON_PASSWORD_TOGGLE)



        // The new flow clears the toolbar title, shows the group, drops the top-to-top constraints
        // of the description and layout, and zeroes the scroll view's top margin. The safe cast
        // skips the margin change when the params are not MarginLayoutParams.
        if (isNewFlowEnabled()) {
            setToolbarTitle("")
            binding.group.visibility = View.VISIBLE
            binding.descriptionText.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintLayout.LayoutParams.UNSET
            }
            binding.layout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintLayout.LayoutParams.UNSET
            }
            binding.scrollView.updateLayoutParams {
                (this as? ViewGroup.MarginLayoutParams)?.apply {
                    setMargins(leftMargin, 0, rightMargin, bottomMargin)
                }
            }
        }

        // The passkey button is shown only when PasskeyActions reports it enabled; otherwise it is
        // GONE and takes no space.
        binding.passkeySignInView.setVisibility(
            if (requireApi(PasskeyActions::class.java).isEnabled) View.VISIBLE else View.GONE
        )

        binding.passkeySignInView.binding.button.setOnClickListener(EnterPasswordSellerListener(this, 0))
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again on the next onViewCreated.
        passkeyViewModel.passkeyInitData.observe(viewLifecycleOwner, FunctionObserver(::onPasskeyInitData))

        passkeyViewModel.passkeySignInFailure.observe(viewLifecycleOwner, FunctionObserver(::onPasskeySignInFailure))

        passkeyViewModel.passkeyPromptAnalytics.observe(viewLifecycleOwner, FunctionObserver(::onPasskeyPromptAnalytics))

        // Signs in right away when a password was passed in the arguments
        val autoPassword = navArgs.password.takeIf { !it.isNullOrEmpty() }
        // A null or empty password skips this. Otherwise the field is filled, the one-tap tracking
        // flag is set, and sign-in starts without passing through submitPassword's validation.
        autoPassword?.let {
            binding.passwordField.setFieldText(autoPassword)
            oneTapTrackingEnabled = true
            loginViewModel.signInUser(navArgs.email, getAuthType())
        }
    }

    /** The states of the passkey challenge: a challenge starts the passkey sign-in. */
    private fun onPasskeyInitData(state: Result2<*>) = EnterPasswordStateHandler(this)(state)

    /** The credential manager gave no passkey answer; the password form stays as it is. */
    private fun onPasskeySignInFailure(exception: GetCredentialException) = EnterPasswordCredentialErrorHandler(this)(exception)

    /** Reports the passkey prompt's overlay each time it is about to show. */
    private fun onPasskeyPromptAnalytics(show: Boolean) = EnterPasswordFidoAnalyticsHandler(this)(show)

    fun submitPassword() {
        // The keyboard is hidden whether or not the password passes validation.
        hideKeyboard()
        // An invalid password sends focus to the field instead of signing in. A valid one clears
        // the one-tap flag, so a manual submission is tracked apart from the automatic one.
        if (passwordTypes.validate(binding.passwordField)) {
            performanceTracker.start()
            oneTapTrackingEnabled = false
            loginViewModel.signInUser(navArgs.email, getFieldText(binding.passwordField))
        } else {
            focusFieldWithError(binding.passwordField)
        }
    }
}
