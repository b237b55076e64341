/*
 * Shows a choice between signing in with the existing password and setting a new one, and submits
 * whichever is selected through the view model. Radio clicks, the submit button and the keyboard's
 * done action go to listener objects that call back into this fragment. Results from the view
 * model's result flow go to onResetPasswordResult. Page timing is split into phases that span
 * lifecycle callbacks: initialize runs from onCreate to onCreateView, viewAppeared from
 * onCreateView to onViewCreated, and renderPage from onViewCreated to onStart. A second tracker
 * times each submission and leaves its networkCall phase open once the request is sent.
 */
package com.miroro.glass.auth.ui.fyp

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.module3.ApiRegistry
import lifecycle.LifecycleProperty
import app.auth2.AuthComponent
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.ResetOption
import com.miroro.glass.auth.ui.AuthBaseFragment
import databinding.AuthFragmentChangeSkipPasswordBinding
import app.binding4.PasswordViewBinding
import forgotpassword.ApplyPasswordStateLambda
import forgotpassword.ApplyPasswordStateLambdaAlt
import forgotpassword.CollectPasswordStateLambda
import forgotpassword.ForgotSkipOrChangePasswordFragmentArgs
import forgotpassword.PasswordChangeClickListener
import forgotpassword.PasswordSkipClickListener
import forgotpassword.SkipOrChangePasswordRenderLambda
import forgotpassword.SkipOrChangePasswordRetryLambda
import forgotpassword.SubmitNewPasswordFunction
import forgotpassword.ThumbsClickListener
import forgotpassword.UpdateRulesLambda
import forgotpassword.UpdateStateLambda
import glass.platform.performance.PerformanceTracker
import glass.platform.performance.PerformanceTrackerImpl
import glass.platform.performance.PerformanceTracking
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import app.rules.ui.RuleAdapter
import app.styledtext.StringsHelper
import app.auth.util.PageNames
import app.ui2.AccessibilityHelpers
import keyboard.setOnDoneAction
import validation.input.TextInputLayoutValidator
import auth.password.ForgotSkipOrChangePasswordViewModel
import kotlin.Pair
import app.result.Result2
import kotlin.Unit
import kotlin.reflect.KProperty

class ForgotSkipOrChangePasswordFragment : AuthBaseFragment(), PerformanceTracking {
    val viewModel: ForgotSkipOrChangePasswordViewModel by viewModels()
    /**
     * Every PerformanceTracking method of this fragment forwards to this instance, so page phases
     * and page tracking share one timeline.
     */
    val performanceTracker = PerformanceTrackerImpl()
    /**
     * Navigation arguments of this screen; submit() passes their email and reset option to the
     * view model.
     */
    val passwordViewModel: ForgotSkipOrChangePasswordFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; the delegate is given the view lifecycle, so the binding belongs
     * to the current view rather than to the fragment instance.
     */
    internal var binding: AuthFragmentChangeSkipPasswordBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    val form: PasswordViewBinding
        get() = binding.newPasswordView.binding
    /**
     * A missing sign-in option becomes an empty string, so analytics always receives a non-null
     * value.
     */
    val signInOption: String
        get() = passwordViewModel.signInOption.orEmpty()
    /**
     * submit() only ever sets this to true, when the change option is checked; it is then passed
     * to validateRules.
     */
    var isChangePasswordFlow = false
    /**
     * Kept apart from performanceTracker; it times one submission at a time, started fresh in each
     * submit branch.
     */
    internal val tracker = PerformanceTracker.ConcurrentPerformanceTracker(false)

    /**
     * Built on first use in submit(), with the rules of the new-password flow.
     */
    val passwordRules: TextInputLayoutValidator by lazy {
        AuthFlowConfigFactory.create(AuthFlowType.NEW_PASSWORD)
    }

    /**
     * Created only when needsVerification() is true; it stays null otherwise, and
     * preSetUpPasswordRule is not called.
     */
    var rulesAdapter: RuleAdapter? = null

    override fun getPage(): PageEnum = PageEnum.signInOrCreateNewPassword

    override fun getThirdField(): TextField = form.passwordValidationInputLayout

    override fun getAlert(): Alert = binding.alert

    override fun getFieldViews(): List<View> = listOf(form.passwordValidationInputLayout, binding.submitButton, binding.changePasswordRadio, binding.skipRadio)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens the initialize phase; onCreateView closes it.
        performanceTracker.startPhases("initialize")
    }

    /**
     * Any reset option other than Email is reported as "phone".
     */
    val verificationMethod: String
        get() = if (passwordViewModel.resetOption == ResetOption.Email) "email" else "phone"

    // Shared analytics parameters of the forgot-password flow
    fun analyticsPairs(): Array<Pair<String, Any?>> = arrayOf(
        "flowType" to flowType,
        "flowSubType" to "fyp",
        "signInOption" to signInOption,
        "verificationMethod" to verificationMethod,
    )

    override fun trackPage(pe: PageEnum?, ce: ContextEnum?, arrangeAnalytics: (EventParamsBuilder.() -> Unit)?) {
        performanceTracker.trackPage(pe, ce, arrangeAnalytics)
    }

    override fun finishTracking() {
        performanceTracker.finishTracking()
    }

    override fun startPhases(vararg phases: String) = performanceTracker.startPhases(*phases)

    override fun endPhases(vararg phases: String) = performanceTracker.endPhases(*phases)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the container only supplies layout parameters, and the
        // fragment system adds the returned root.
        binding = AuthFragmentChangeSkipPasswordBinding.inflate(inflater, container, false)
        ApiRegistry.requireApi(AuthComponent::class.java).notifyViewCreated()
        // Closes the phase opened in onCreate and opens viewAppeared, which onViewCreated closes.
        performanceTracker.endPhases("initialize")
        performanceTracker.startPhases("viewAppeared")
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Closes the renderPage phase opened in onViewCreated; onStart runs after onViewCreated,
        // so the phase is open here.
        performanceTracker.endPhases("renderPage")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        performanceTracker.endPhases("viewAppeared")
        performanceTracker.startPhases("renderPage")

        form.passwordValidationInputLayout.endIconMode = 1
        with(binding) {
            // The rule list, live rule checks while typing and channel-driven rule updates are set
            // up only when the flow needs verification.
            if (needsVerification()) {
                rulesAdapter = RuleAdapter()
                preSetUpPasswordRule()

                viewModel.channelsLiveData.observe(viewLifecycleOwner, UpdateRulesLambda(this@ForgotSkipOrChangePasswordFragment))
            }

            skipRadio.setOnClickListener(PasswordSkipClickListener(this@ForgotSkipOrChangePasswordFragment))
            changePasswordRadio.setOnClickListener(PasswordChangeClickListener(this@ForgotSkipOrChangePasswordFragment))
            submitButton.setOnClickListener(ThumbsClickListener(this@ForgotSkipOrChangePasswordFragment, 0))
            // Pressing done on the keyboard goes through the same listener pattern as the buttons
            // instead of calling submit() directly.
            form.passwordValidationInputLayout.setOnDoneAction(SkipOrChangePasswordRetryLambda(this@ForgotSkipOrChangePasswordFragment))
            form.passwordValidationInputLayout.setLabel(StringsHelper.getString(
                R.string.auth_edittext_password_placeholder
            ))
            // Moves keyboard focus from the password field straight to the submit button.
            form.passwordValidationInputLayout.nextFocusForwardId = R.id.submit_button
            // Each content description embeds the visible label of its option, so screen readers
            // announce the same text that is shown.
            skipRadio.contentDescription = StringsHelper.getFormatted(R.string.auth_change_password_radio_button_exising_password_content_description,
                "optionOne" to StringsHelper.getString(R.string.auth_change_password_sign_in_with_existing_password)
            )
            changePasswordRadio.contentDescription = StringsHelper.getFormatted(R.string.auth_change_password_radio_button_new_password_content_description,
                "optionTwo" to StringsHelper.getString(R.string.auth_reset_password_change_password)
            )
        }
        // Each result pair from the view model goes to onResetPasswordResult while the view
        // lifecycle is active.
        viewModel.resultFlow.observe(viewLifecycleOwner) {
            onResetPasswordResult(it)
        }
        observeFlow()
        // Registers the render callback for page events of this fragment with the platform page
        // tracker.
        ApiRegistry.getPlatformApi(PageTracker::class.java)
            .bindFragmentEvents(this, SkipOrChangePasswordRenderLambda(this))
    }

    /** The result of a submitted new password or skip: the form, alerts, analytics and what comes next. */
    fun onResetPasswordResult(result: Pair<Result2<*>, String?>) = SubmitNewPasswordFunction(this)(result)

    /**
     * Requires rulesAdapter to be created first; text changes then feed the password state lambda.
     */
    private fun preSetUpPasswordRule() {
        binding.newPasswordView.setUp(rulesAdapter)
        binding.newPasswordView.setOnTextChanged(CollectPasswordStateLambda(this))
    }

    /**
     * The change-password radio picks the branch; if it is unchecked, the skip option is
     * submitted, whatever the state of the skip radio.
     */
    fun submit() {
        with(binding) {
            if (changePasswordRadio.isChecked) {
                hideKeyboard()
                isChangePasswordFlow = true
                ApiRegistry.getPlatformApi(PageTracker::class.java)
                    .trackFragmentEvent(this@ForgotSkipOrChangePasswordFragment,
                        "changePassword",
                        ApplyPasswordStateLambdaAlt(this@ForgotSkipOrChangePasswordFragment))
                // Only a password that passes the rules is sent; the tracker then opens and closes
                // initialize at once and leaves networkCall open.
                if (passwordRules.validate(form.passwordValidationInputLayout)) {
                    tracker.start()
                    tracker.startPhase("initialize")
                    tracker.endPhase("initialize")
                    tracker.startPhase("networkCall")
                    viewModel.submitNewPassword(
                        passwordViewModel.email,
                        form.passwordValidationInputLayout.getFieldText(),
                        passwordViewModel.resetOption,
                    )
                } else {
                    // On failure, the rule list is refreshed (when verification applies), focus
                    // moves to the field, and an event named after the field's error text is
                    // tracked.
                    if (needsVerification()) {
                        newPasswordView.validateRules(
                            passwordRules,
                            isChangePasswordFlow,
                            UpdateStateLambda(this@ForgotSkipOrChangePasswordFragment)
                        )
                    }
                    focusFieldWithError(form.passwordValidationInputLayout)
                    // The template turns a missing error into the text "null", which then becomes
                    // the event name.
                    trackEvent(
                        "${form.passwordValidationInputLayout.error}",
                        "enterVerificationCode",
                        arrayListOf<Pair<String, Any?>>(
                            Pair("flowType", flowType),
                            Pair("flowSubType", "fyp"),
                            Pair("pageName", PageNames.signInOrCreateNewPasswordValue),
                            Pair("signInOption", signInOption),
                            Pair("verificationMethod", verificationMethod),
                        )
                    )
                }
            } else {
                // Skipping needs no validation, so the request is sent straight away after the
                // tracker phases are opened.
                ApiRegistry.getPlatformApi(PageTracker::class.java)
                    .trackFragmentEvent(this@ForgotSkipOrChangePasswordFragment,
                        "signIn",
                        ApplyPasswordStateLambda(this@ForgotSkipOrChangePasswordFragment))
                tracker.start()
                tracker.startPhase("initialize")
                tracker.endPhase("initialize")
                tracker.startPhase("networkCall")
                viewModel.submitSkipOption(
                    passwordViewModel.email,
                    passwordViewModel.resetOption,
                )
            }
        }
    }

    fun isChangePasswordChecked(): Boolean {
        // Both this and isSkipOptionChecked return false outside a guest session, whatever the
        // radios show.
        return AuthBaseFragment.isGuestSession() && binding.changePasswordRadio.isChecked
    }

    fun isSkipOptionChecked(): Boolean {
        return AuthBaseFragment.isGuestSession() && binding.skipRadio.isChecked
    }

    /**
     * For example, true checks skip, unchecks change, sets the sign-in label and hides the
     * password view; false checks change, sets the continue label and shows it.
     */
    fun setRadioSelection(isSkipOption: Boolean) {
        binding.skipRadio.isChecked = isSkipOption
        binding.changePasswordRadio.isChecked = !isSkipOption
        binding.submitButton.setText(StringsHelper.getString(if (isSkipOption) R.string.auth_change_password_sign_in else R.string.auth_reset_password_continue_button_cta))
        binding.newPasswordView.visibility = if (isSkipOption) View.GONE else View.VISIBLE
    }

    companion object {
        /** The fragment's view binding property, as the Java listeners read it. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(ForgotSkipOrChangePasswordFragment::binding)
    }
}
