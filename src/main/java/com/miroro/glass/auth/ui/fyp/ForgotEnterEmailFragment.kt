/*
 * Runs the password-recovery screen where the user types an e-mail address. onCreateView inflates
 * the binding, and onViewCreated fills the fields from the navigation arguments. onViewCreated
 * also wires the keyboard action and the submit button, and observes three forgot-password flows
 * whose results go to separate handler objects. submitEmail validates the address, then asks the
 * shared view model either to send a reset code or to reset the password, depending on feature
 * flags. Lifecycle timing is spread across callbacks: initialize runs from onCreate to
 * onCreateView, viewAppeared from onCreateView to the end of onViewCreated, and renderPage from
 * there to onStart.
 */
package com.miroro.glass.auth.ui.fyp

import app.result.Result2
import forgotpassword.EnterEmailResultHandler
import forgotpassword.EnterEmailResetOptionsHandler
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.auth.util.PageNames
import app.auth2.AuthComponent
import app.bottomsheet.BottomSheetUtils
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import analytics.pageview.getPageViewId
import auth.ui.handlers.CloseClickHandler
import auth.ui.handlers.FragmentActionHandler
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.databinding.AuthFragmentForgotEnterEmailBinding
import com.miroro.glass.auth.domain.ResetOption
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.AuthBottomSheetDialogFragment
import forgotpassword.ForgotEmailClickListener
import forgotpassword.ForgotEnterEmailFragmentArgs
import glass.platform.performance.PerformanceTracker
import glass.platform.performance.PerformanceTracking
import glass.platform.performance.PerformanceTrackerImpl
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import app.config.api.AuthStateEvent as SyncApi
import auth.recovery.ForgotPasswordInfo
import forgotpassword.SubmitEmailFunction
import ui.text.setOnImeActionListener
import validation.input.TextInputLayoutValidator as FieldValidator

public class ForgotEnterEmailFragment : AuthBaseFragment(), PerformanceTracking {

    /**
     * Scoped to the view lifecycle, not the fragment's, and assigned only in onCreateView, so it
     * should be read only while a view exists.
     */
    public var binding: AuthFragmentForgotEnterEmailBinding by LifecycleProperty {
        viewLifecycleOwner.lifecycle
    }
        private set

    /**
     * Despite its name, this holds the navigation arguments, which carry the prefilled email,
     * overrides, errors and flowSubType.
     */
    public val viewModel: ForgotEnterEmailFragmentArgs by navArgs()

    /**
     * Built on first use, which is the first submitEmail call, from the EMAIL auth-flow
     * configuration.
     */
    private val validator: FieldValidator by lazy {
        AuthFlowConfigFactory.create(AuthFlowType.EMAIL)
    }

    override fun getAlert(): Alert = binding.alert

    override fun getFieldViews(): List<View> = listOf(binding.email, binding.submit)

    override fun getFirstField(): TextField = binding.email

    /**
     * The page depends on titleOverride. No override gives identityVerificationEdit, the
     * forgot-password toolbar title gives verifyEmail, and any other title gives
     * resetPasswordedit.
     */
    override fun getPage(): PageEnum = when (viewModel.titleOverride) {
        null -> PageEnum.identityVerificationEdit
        StringsHelper.getString(R.string.auth_forgot_password_toolbar_title) -> PageEnum.verifyEmail
        else -> PageEnum.resetPasswordedit
    }

    override fun getStartAnnouncement(): CharSequence = viewModel.titleOverride
        ?: StringsHelper.getString(R.string.auth_forgot_password_enter_email)

    /**
     * Times the submit request, while performanceHelper below times the lifecycle phases and takes
     * the PerformanceTracking calls.
     */
    internal val performanceTracker = PerformanceTracker.ConcurrentPerformanceTracker(false)
    private val performanceHelper = PerformanceTrackerImpl()

    override fun finishTracking() {
        performanceHelper.finishTracking()
    }

    override fun startPhases(vararg phases: String) = performanceHelper.startPhases(*phases)

    override fun endPhases(vararg phases: String) = performanceHelper.endPhases(*phases)

    override fun trackPage(
        page: PageEnum,
        contextEnum: ContextEnum,
        block: (EventParamsBuilder) -> Unit
    ) {
        performanceHelper.trackPage(page, contextEnum, block)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // flowType is shared through AuthBaseFragment and set only while empty, so the first
        // fragment to attach fixes it. The fallback order is account id, then page view id, then
        // an empty string, which lets a later attach try again.
        if (AuthBaseFragment.flowType.isEmpty()) {
            AuthBaseFragment.flowType = ApiRegistry.requireApi(AuthComponent::class.java).getAccountId()
                ?: getPageViewId(this) ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        performanceHelper.startPhases("initialize")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AuthFragmentForgotEnterEmailBinding.inflate(inflater, container, false)
        // Closes the phase opened in onCreate and starts the one that onViewCreated closes.
        performanceHelper.endPhases("initialize")
        performanceHelper.startPhases("viewAppeared")
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so this closes the renderPage phase opened at the end
        // of that method.
        performanceHelper.endPhases("renderPage")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The auth flow is prepared before any listener can trigger a request.
        ApiRegistry.requireApi(AuthComponent::class.java).prepareFlow()
        // The keyboard's action key submits directly, without the button.
        binding.email.setOnImeActionListener { submitEmail() }
        binding.submit.setOnClickListener(ForgotEmailClickListener(this))
        // Each argument is applied only when present, except error, which is always assigned.
        viewModel.apply {
            errorMessage?.let {
                showAlert(message = it)
            }
            email?.let {
                binding.email.editText.text = Editable.Factory.getInstance().newEditable(it)
            }
            messageOverride?.let {
                binding.forgotSubtitle.setText(it)
            }
            // The title is set only when the host sheet is an AuthBottomSheetDialogFragment;
            // otherwise it is silently ignored.
            titleOverride?.let { title ->
                (getBottomSheet() as? AuthBottomSheetDialogFragment)?.let {
                    BottomSheetUtils.setToolbarTitle(it, title)
                }
            }
            // A warning is shown as an info alert and logged as a message event. It is also sent
            // as a resetPasswordError flow event further down, so one warning produces two
            // analytics calls.
            warning?.let {
                showAlert(message = it, level = Alert.AlertType.ALERT_INFO)
                trackAnalyticsEvent(
                    "message", arrayListOf(
                        "pageName" to PageNames.verifyEmailValue,
                        "status" to "success",
                        "childPage" to PageNames.verifyEmailValue,
                        "messageType" to "warning",
                        "text" to it
                    )
                )
            }
            // Assigned even when null, so a missing error leaves the field without an error state.
            binding.email.error = viewModel.error
        }

        // Reading value forces the lazy OTP flow to be created here. All three observers use
        // viewLifecycleOwner, so they are re-registered with each new view.
        forgotPasswordViewModel.otpResultFlowLazy.value.observe(
            viewLifecycleOwner,
            ::onForgotPasswordUpdate
        )

        forgotPasswordViewModel.resetOptionFlow.observe(viewLifecycleOwner, ::onGetResetOption)
        forgotPasswordViewModel.resetResultFlow.observe(
            viewLifecycleOwner, ::onGetForgotEmailUpdate
        )

        // Page tracking reads its parameters through a lambda, so each event picks up the current
        // flowType.
        ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this) {
            getAnalyticsParams()
        }

        viewModel.warning?.let {
            trackFlowEvent(fragment = this, analyticsSource = it, flowAction = "resetPasswordError")
        }

        BottomSheetUtils.addLeftActionListener(
            this,
            CloseClickHandler(
                fragment = this,
                flowSubType = viewModel.flowSubType,
                verificationMethod = "email"
            )
        )

        BottomSheetUtils.addRightActionListener(
            this,
            FragmentActionHandler(this, viewModel.flowSubType)
        )
        performanceHelper.endPhases("viewAppeared")
        performanceHelper.startPhases("renderPage")

        // When the sync flag is on, sync(true) runs in a coroutine, so view setup does not wait
        // for it.
        if (provide().isSyncEnabled()) {
            getScope().launch {
                ApiRegistry.getPlatformApi(SyncApi::class.java).sync(true)
            }
        }
    }

    override fun onExitFlow(source: String) {
        // Clearing the reset option on exit or back keeps a stale choice from reaching the next
        // pass through the flow.
        forgotPasswordViewModel.setResetOption(null)
        super.onExitFlow(source)
    }

    override fun onBackPressed(): Boolean {
        forgotPasswordViewModel.setResetOption(null)
        // Returning false reports the back press as not consumed.
        return false
    }

    /** The send-code result of the entered address: tracked, then the next screen or an alert. */
    fun onForgotPasswordUpdate(result: Result2<*>?) = EnterEmailResultHandler(this)(result)

    /** The reset-options query result of the entered address: the next screen, or the error. */
    fun onGetResetOption(result: Result2<*>?) = EnterEmailResetOptionsHandler(this)(result)

    /** The password-reset result of the entered address: the e-mail-sent screen, or the error. */
    fun onGetForgotEmailUpdate(result: Result2<ForgotPasswordInfo>) = SubmitEmailFunction(this)(result)

    /**
     * Hides the keyboard and logs the continue tap before validating, so the tap is tracked even
     * when the address is rejected.
     */
    public fun submitEmail() {
        hideKeyboard()
        ApiRegistry.getPlatformApi(PageTracker::class.java).trackViewEvent(
            binding.submit,
            "continue"
        ) {
            getAnalyticsParams()
        }
        if (validator.validate(binding.email)) {
            // Start time for forgot email
            performanceTracker.start()
            // The initialize phase is opened and closed at once, and networkCall is left open when
            // the request is sent.
            performanceTracker.startPhase("initialize")
            performanceTracker.endPhase("initialize")
            performanceTracker.startPhase("networkCall")
            // The OTP flag is checked first, so resetPassword runs only when OTP reset is off and
            // password reset is on. With both flags off, the code falls back to sending a reset
            // code.
            when {
                provide().isOtpResetEnabled() -> {
                    forgotPasswordViewModel.sendResetOtp(
                        email = getFieldText(binding.email),
                        resetOption = ResetOption.Email
                    )
                }
                provide().isPasswordResetEnabled() -> {
                    forgotPasswordViewModel.resetPassword(getFieldText(binding.email))
                }
                else -> {
                    forgotPasswordViewModel.sendResetOtp(
                        email = getFieldText(binding.email),
                        resetOption = ResetOption.Email
                    )
                }
            }
        } else {
            // An invalid address sends no request; focus moves to the email field instead.
            focusFieldWithError(binding.email)
        }
    }

    /**
     * Read on every tracked event, so a flowType set after the first attach is reflected in later
     * events.
     */
    public fun getAnalyticsParams(): Array<Pair<String, Any?>> =
        arrayOf(
            "flowType" to AuthBaseFragment.flowType,
            "verificationMethod" to "email",
            "flowSubType" to viewModel.flowSubType
        )

    companion object {
        /** The fragment's view binding property, as the Java listeners read it. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(ForgotEnterEmailFragment::binding)
    }
}
