/*
 * A new-password screen in the password-reset flow: it collects a password, validates it against
 * the NEW_PASSWORD rule config, and sends it through ResetPasswordViewModel together with the
 * email and reset option from the navigation args. Both the keyboard done action and the button
 * call submitNewPassword, and the view model's result LiveData feeds onResetPasswordResult, which
 * handles success (autofill, close, analytics) or routes each error type to its own display. The
 * delegated PerformanceTracking phases follow the lifecycle: initialize spans onCreate to
 * onCreateView, viewAppeared spans onCreateView to onViewCreated, and renderPage spans
 * onViewCreated to onStart. The shared isSubmitted flag decides whether password-rule errors keep
 * refreshing.
 */
package com.miroro.glass.auth.ui.fyp

import com.miroro.android.seller.R
import kotlin.reflect.KProperty
import analytics.pageview.PageTracker
import app.auth.util.AuthFailureMapper
import app.auth.util.PageNames
import app.auth2.AuthComponent
import app.config.FeatureConfigProvider
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.rules.ui.RuleAdapter
import app.styledtext.StringsHelper
import auth.mapper.UserIdentity
import auth.password.ResetPasswordViewModel
import com.google.android.material.textfield.TextInputLayout
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.databinding.AuthFragmentForgotNewPasswordBinding
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.rest.AuthError
import com.miroro.glass.auth.ui.AuthBaseFragment
import forgotpassword.ForgotEnterNewPasswordFragmentArgs
import glass.platform.performance.PerformanceTracker
import glass.platform.performance.PerformanceTracking
import glass.platform.performance.PerformanceTrackerImpl
import keyboard.setOnDoneAction
import lifecycle.LifecycleProperty
import living.design.widget.textfield.TextField
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ForgotEnterNewPasswordFragment :
    AuthBaseFragment(),
    PerformanceTracking by PerformanceTrackerImpl() {
    /**
     * The lifecycle is passed as a lambda because viewLifecycleOwner cannot be read before
     * onCreateView has produced a view.
     */
    private val bindingDelegate = LifecycleProperty<AuthFragmentForgotNewPasswordBinding> {
        viewLifecycleOwner.lifecycle
    }
    /**
     * Assigned in onCreateView, so reading it earlier goes through the delegate without a binding
     * set.
     */
    internal var binding: AuthFragmentForgotNewPasswordBinding by bindingDelegate
    /**
     * A getter, so every access reads the password section's current binding.
     */
    internal val passwordBinding
        get() = binding.passwordViewSection.binding
    /**
     * Stays null unless needsVerification() was true in onViewCreated.
     */
    internal var passwordRules: RuleAdapter? = null
    /**
     * Set to true on submit, and recomputed as "field is non-empty" on each text or channel
     * change; onPasswordRuleUpdated only refreshes while it is true.
     */
    internal var isSubmitted = false
    /**
     * Kept apart from the delegated tracker; it times one submit, from the network call to the
     * rendering of the result.
     */
    private val performanceTracker: PerformanceTracker.ConcurrentPerformanceTracker = PerformanceTracker.ConcurrentPerformanceTracker(false)
    /**
     * Built on first use and reused for both validation and the rule error state.
     */
    internal val lazyPageHelper by lazy {
        AuthFlowConfigFactory.create(AuthFlowType.NEW_PASSWORD)
    }
    internal val viewModel by viewModels<ResetPasswordViewModel>()
    internal val args: ForgotEnterNewPasswordFragmentArgs by navArgs()

    override fun getPage() = PageEnum.createNewPassword

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ended in onCreateView once the binding is inflated.
        startPhases("initialize")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = AuthFragmentForgotNewPasswordBinding.inflate(inflater, container, false)
        endPhases("initialize")
        startPhase("viewAppeared")
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Ends the renderPage phase started in onViewCreated, which runs before onStart.
        endPhases("renderPage")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ApiRegistry.requireApi(AuthComponent::class.java).onScreenViewed()
        endPhases("viewAppeared")
        startPhase("renderPage")
        // The keyboard done action submits the same way the button does.
        passwordBinding.passwordField.setOnDoneAction {
            submitNewPassword()
        }
        // Focus moves from the password field to the submit button
        passwordBinding.passwordField.nextFocusForwardId = R.id.continue_button_2

        // isFromFyp selects which set of strings the label, title, button and body show.
        if (args.isFromFyp) {
            passwordBinding.passwordField.label = StringsHelper.getString(R.string.forgot_enter_new_password_fragment_label_2)
        } else {
            passwordBinding.passwordField.label = StringsHelper.getString(R.string.forgot_enter_new_password_fragment_label)
        }

        if (args.isFromFyp) {
            setTitle(StringsHelper.getString(R.string.forgot_enter_new_password_fragment_label_2))
            binding.btnBigLabel.text = StringsHelper.getString(R.string.otp_auth_string2_2)
            binding.bodyTextView.text = StringsHelper.getString(R.string.forgot_enter_new_password_fragment_text_3)
        } else {
            setTitle(StringsHelper.getString(R.string.forgot_enter_new_password_fragment_label))
            binding.btnBigLabel.text = StringsHelper.getString(R.string.forgot_enter_new_password_fragment_text)
            binding.bodyTextView.text = StringsHelper.getString(R.string.forgot_enter_new_password_fragment_text_2)
        }

        binding.btnBigLabel.setOnClickListener {
            submitNewPassword()
        }

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are registered again when it is recreated.
        viewModel.resultLiveData.observe(viewLifecycleOwner, ::onResetPasswordResult)

        viewModel.stateFlow.observe(viewLifecycleOwner, ::showDialog)

        // The rule list is wired only when verification is needed; clearing the field sets
        // isSubmitted back to false, which stops the rule errors from refreshing.
        if (needsVerification()) {
            passwordRules = RuleAdapter()
            binding.passwordViewSection.setUp(passwordRules)
            binding.passwordViewSection.setOnTextChanged { setIsSubmitted() }
            viewModel.channelsLiveData.observe(viewLifecycleOwner) { setIsSubmitted() }
        }

        // Params are passed as a lambda, so each event reads the args as they are at that moment.
        ApiRegistry.provide(PageTracker::class.java).bindFragmentEvents(this) { getAnalyticsParams() }
        observeFlow()
        passwordBinding.passwordField.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
    }

    /**
     * A LoadingState clears field errors and calls setFormEnabled(true); every other result passes
     * through the branch below and ends with setFormEnabled(false).
     */
    private fun onResetPasswordResult(pair: Pair<Result2<*>, String>) {
        val (result, _) = pair
        if (result is LoadingState) {
            showErrorFields(null)
            setFormEnabled(true)
        } else {
            if (result is ErrorResult<*>) {
                val outcome = result.result
                if (outcome.isSuccess()) {
                    val response = outcome.data as UserIdentity
                    // Closes the networkCall phase opened in submitNewPassword before rendering is
                    // timed.
                    performanceTracker.endPhase("networkCall")
                    performanceTracker.startPhase("renderPage")
                    // Passes the email and the typed password to submitWithAutofill before the
                    // screen closes.
                    submitWithAutofill(args.email, getFieldText(passwordBinding.passwordField), null)
                    val featureConfig = FeatureConfigProvider.get()
                    if (featureConfig.isAccountUpdateEnabled() && featureConfig.isAccountUpdateSupported()) {
                    }
                    // Closes the screen first; onResetSuccess then gets the activity's fragment
                    // manager, and is skipped if the fragment is already detached.
                    onClose(null)

                    activity?.let { act ->
                        viewModel.onResetSuccess(act.supportFragmentManager, getAnalyticsParams().toMutableList())
                    }

                    // Guest sessions report a flow trace and an fypAuth event; other sessions
                    // report a plain performance trace.
                    if (isGuestSession()) {
                        trackFlow(performanceTracker, "ResetPasswordMutation")
                        // The page name and operation name are added to the shared params; a null
                        // arg becomes "", so a null flowSubType is sent as "flowSubType" to "".
                        val analyticsParamsNew = mutableListOf<Pair<String, Any?>>(
                            "pageName" to PageNames.createNewPasswordValue,
                            "gqlOperationName" to "ResetPasswordMutation",
                            "flowType" to flowType,
                            "flowSubType" to (args.flowSubType ?: ""),
                            "signInOption" to (args.signInOption ?: ""),
                            "verificationMethod" to (args.verificationMethod ?: "")
                        )
                        trackAnalyticsEvent("fypAuth", analyticsParamsNew)
                    } else {
                        trackPerformance(performanceTracker, "Authentication.submitNewPassword")
                    }
                } else {
                    // The cast assumes every failed outcome carries an ApiError.
                    val apiError = outcome.error as ApiError
                    if (isGuestSession()) {
                        trackFlow(performanceTracker, "ResetPasswordMutation", apiError)
                    }

                    // AuthFailure gets a fixed message and an error event, AuthError is shown on
                    // the fields, and anything else goes to handleError.
                    when (apiError) {
                        is AuthFailure -> {
                            // The flag in this pair is true, so the message goes to showAlert.
                            val fieldError = StringsHelper.getString(R.string.login_fragment_message_2) to true
                            val message = fieldError.first

                            if (fieldError.second) {
                                showAlert(message)
                            } else {
                                passwordBinding.passwordField.error = message
                            }

                            if (isGuestSession()) {
                                trackFlow(performanceTracker, "ResetPasswordMutation", apiError)
                            } else {
                                trackFlowEvent(this@ForgotEnterNewPasswordFragment, message, "resetPasswordError")
                            }

                            // The error key comes from AuthFailureMapper, so analytics groups
                            // failures by type and not by message text.
                            trackErrorEvent(
                                apiError,
                                message,
                                AuthFailureMapper.toErrorKey(apiError),
                                "ResetPasswordMutation",
                                getAnalyticsParams().toMutableList(),
                            )
                        }
                        is AuthError -> {
                            showErrorFields(apiError)
                        }

                        else -> handleError(apiError)
                    }
                    // Clears the tracker after any failure so the next submit begins a fresh
                    // timing.
                    performanceTracker.reset()
                }
            }
            setFormEnabled(false)
        }
    }

    /**
     * Every null optional arg becomes "", so each event carries all four keys.
     */
    internal fun getAnalyticsParams() = arrayOf(
        "flowType" to flowType,
        "flowSubType" to (args.flowSubType ?: ""),
        "signInOption" to (args.signInOption ?: ""),
        "verificationMethod" to (args.verificationMethod ?: "")
    )

    /**
     * The password field and the button are the views the base fragment treats as form fields.
     */
    override fun getFieldViews(): List<View> = listOf(passwordBinding.passwordField, binding.btnBigLabel)

    override fun getStartAnnouncement(): CharSequence = StringsHelper.getString(R.string.forgot_enter_new_password_fragment_label_2)

    override fun getFirstField(): TextField = passwordBinding.passwordField

    override fun getAlert() = binding.alert

    /**
     * Re-registers itself through updateErrorState, so rule errors keep refreshing for as long as
     * isSubmitted holds; updateErrorState hands it the rules list's adapter.
     */
    private fun onPasswordRuleUpdated(rules: RuleAdapter?) {
        if (isSubmitted) {
            binding.passwordViewSection.updateErrorState(lazyPageHelper, isSubmitted, ::onPasswordRuleUpdated)
        }
    }

    private fun setIsSubmitted() {
        // Example: "" or null gives false and "a" gives true, so the rule refresh stops once the
        // field is cleared.
        isSubmitted = !getFieldText(passwordBinding.passwordField).isNullOrEmpty()
    }

    /**
     * Sets isSubmitted before validating, so a failed validation below already shows rule errors.
     */
    fun submitNewPassword() {
        hideKeyboard()
        isSubmitted = true
        // The tap event is named signIn on the forgot-password path and saveNewPassword otherwise.
        if (args.isFromFyp) {
            ApiRegistry.provide(PageTracker::class.java).trackViewEvent(binding.btnBigLabel, "signIn") { getAnalyticsParams() }
        } else {
            ApiRegistry.provide(PageTracker::class.java).trackViewEvent(binding.btnBigLabel, "saveNewPassword") { getAnalyticsParams() }
        }
        if (lazyPageHelper.validate(passwordBinding.passwordField)) {
            // initialize is opened and closed at once, so networkCall is the phase that measures
            // the wait until onResetPasswordResult.
            performanceTracker.also {
                it.start()
                it.startPhase("initialize")
                it.endPhase("initialize")
                it.startPhase("networkCall")
            }
            viewModel.fetch(
                email = args.email,
                password = getFieldText(passwordBinding.passwordField),
                resetOption = args.resetOption
            )
        } else {
            // On invalid input the rule errors are refreshed only if the rule list was set up, and
            // then the field with the error gets focus.
            if (needsVerification()) {
                binding.passwordViewSection.updateErrorState(lazyPageHelper, isSubmitted, ::onPasswordRuleUpdated)
            }
            focusFieldWithError(passwordBinding.passwordField)
        }
    }

    companion object {
        /** The fragment's view binding, as the Java click listeners read it. */
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = arrayOf(ForgotEnterNewPasswordFragment::binding)
    }
}
