/*
 * Shows a step-up screen that lets the user have a one-time code sent to their phone or email,
 * then moves on to code entry once the send succeeds. The lifecycle callbacks time the screen in
 * order: "initialize" runs from onCreate to onCreateView, "viewAppeared" runs until onViewCreated
 * finishes, and "renderPage" runs until onStart. onViewCreated fills the phone and email options
 * from the navigation arguments, attaches the click listeners and observes the activity-scoped
 * StepUpViewModel. Its resetCodeResult results reach onResetCodeSent, which tracks analytics and
 * either navigates through riskStepUpNavigator or shows an error.
 */
package com.miroro.glass.auth.ui.signIn.riskengine

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.result.Result2
import app.result.ErrorResult
import app.result.ApiError
import app.result.LoadingState
import app.auth2.AuthComponent
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.ResetOption
import com.miroro.glass.auth.ui.AuthBaseFragment
import app.binding4.AuthFragmentRiskBasedStepUpSendCodeBinding
import glass.platform.performance.PerformanceTracker
import glass.platform.performance.PerformanceTracking
import glass.platform.performance.PerformanceTrackerImpl
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import app.auth.nav.AuthEnterCodeClick
import app.auth.nav.AuthSendCodeClick
import app.navigation5.RiskStepUpNavigator
import app.navigation5.RiskStepUpNavigatorImpl
import app.module3.ApiRegistry
import app.auth.riskstepup.EmailOptionClickListener
import app.auth.riskstepup.PhoneOptionClickListener
import app.auth.riskstepup.ResendClickListener
import app.auth.riskstepup.SendCodeFragmentArgs
import app.auth.riskstepup.SendCodeScreenLambda
import app.auth.riskstepup.StepUpViewModel
import app.styledtext.SpanTextFactory
import app.styledtext.SpannableText
import app.styledtext.Spans
import app.styledtext.StringsHelper
import app.auth.util.PageNames

/**
 * screen to show a send code button to users upon receiving
 * code challenge from risk. Utilizes the code send/receive via
 * phone or email
 */
@Deprecated(message = "can be removed after new component adoption")
class RiskBasedMelleRoSendCodeFragment : AuthBaseFragment(), PerformanceTracking {
    /**
     * Owns all phase timing; the PerformanceTracking overrides delegate to it, so callers outside
     * the fragment can start and end phases on the same tracker.
     */
    private val performanceTracker = PerformanceTrackerImpl()

    /**
     * Left as a settable var so a navigator can be assigned before onCreate, which only creates
     * the default when none is set; onResetCodeSent dereferences it with !!.
     */
    var riskStepUpNavigator: RiskStepUpNavigator? = null

    /**
     * Holds the navigation arguments (SendCodeFragmentArgs), not a ViewModel; they are read from
     * the fragment's arguments on first access.
     */
    val viewModel by navArgs<SendCodeFragmentArgs>()

    override fun finishTracking() {
        performanceTracker.finishTracking()
    }

    override fun startPhases(vararg phases: String) = performanceTracker.startPhases(*phases)

    override fun endPhases(vararg phases: String) = performanceTracker.endPhases(*phases)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        performanceTracker.startPhases("initialize")
        riskStepUpNavigator = riskStepUpNavigator ?: RiskStepUpNavigatorImpl(this)
    }

    companion object {
        /**
         * Example: when isOneTapSignIn is true, "passwordEntry" is "ots"; otherwise it is
         * "manual".
         */
        @JvmStatic
        fun getTrackingPairs(fragment: RiskBasedMelleRoSendCodeFragment) = arrayOf(
            "flowType" to AuthBaseFragment.flowType,
            "flowSubType" to "stepUpOtpChallengeSignIn",
            "signInOption" to fragment.viewModel.signInOption,
            "passwordEntry" to if (fragment.viewModel.isOneTapSignIn) "ots" else "manual"
        )

    }

    override fun getPage(): PageEnum = PageEnum.quickSecurityCheck

    override fun trackPage(page: PageEnum, context: ContextEnum, lambda: (EventParamsBuilder.() -> Unit)?) {
        performanceTracker.trackPage(page, context, lambda)
    }

    /**
     * Assigned in onCreateView; the delegate is given the view lifecycle rather than the
     * fragment's.
     */
    internal var binding: AuthFragmentRiskBasedStepUpSendCodeBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /**
     * Passed as the session to trackFlow and trackPerformance in onResetCodeSent, and reset after
     * each failed send.
     */
    internal val concurrentTracker = PerformanceTracker.ConcurrentPerformanceTracker(false)

    override fun getAlert(): Alert = binding.alert

    /**
     * Only the send button is reported as a field view.
     */
    override fun getFieldViews(): List<View> = listOf<View>(binding.sendCodeButton)


    /**
     * Scoped to the activity, so results posted by other screens of the same activity arrive here.
     */
    private val stepUpViewModel: StepUpViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Runs before any view setup in this method.
        ApiRegistry.requireApi(AuthComponent::class.java).initialize()

        val lastFourPhoneDigits = viewModel.phoneLastFour
        // A phone value that is null, empty or only whitespace counts as absent; for example, "
        // " hides phoneGroup and shows noPhoneGroup.
        val absent = lastFourPhoneDigits.isNullOrBlank()
        binding.phoneGroup.visibility = if (absent) View.GONE else View.VISIBLE
        binding.noPhoneGroup.visibility = if (absent) View.VISIBLE else View.GONE
        binding.emailText.text = viewModel.email

        // phone option text and its accessibility description
        lastFourPhoneDigits?.let {

            // Inserts the digits into the "lastFourDigits" placeholder in bold.
            val phoneOptionText = Spans.format(
                R.string.risk_based_melle_ro_send_code_fragment_phone_option_text,
                SpanTextFactory.create("lastFourDigits", it, SpannableText.bold)
            )
            binding.phoneOptionText.text = phoneOptionText
            // Reuses the same formatted text under the "optionOne" placeholder, so screen readers
            // hear what is shown.
            binding.phoneRadio.contentDescription = StringsHelper.getFormatted(
                R.string.risk_based_melle_ro_send_code_fragment_content_description,
                "optionOne" to phoneOptionText
            )
        }

        // The radio and the text of the phone option get different listeners.
        binding.phoneRadio.setOnClickListener(ResendClickListener(this))

        binding.phoneOptionText.setOnClickListener(PhoneOptionClickListener(this))
        binding.emailRadio.setOnClickListener(EmailOptionClickListener(this))

        binding.emailOptionText.text =
            viewModel.email
        binding.emailOptionText.setOnClickListener(AuthEnterCodeClick(this, 1))

        // Passed as the link text for the help line's action link.
        val enterManuallyOption = StringsHelper.getString(R.string.auth_base_fragment_enter_manually_option)
        binding.sendCodeButton.setOnClickListener(AuthSendCodeClick(this, 1))
        setActionLinkText(
            binding.helpText,
            R.string.risk_based_melle_ro_send_code_fragment_action_link_text,
            enterManuallyOption
        )

        val sendToEmailOptionDescription = StringsHelper.getFormatted(
            R.string.risk_based_melle_ro_send_code_fragment_send_to_email_option_description,
            "optionTwo" to viewModel.email
        )
        binding.emailRadio.contentDescription = sendToEmailOptionDescription

        //set default selected option
        updateRadioSelection(true)

        observeFlow()

        ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this, SendCodeScreenLambda(this))
        performanceTracker.endPhases("viewAppeared")
        performanceTracker.startPhases("renderPage")
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and a
        // recreated view does not stack observers.
        stepUpViewModel.resetCodeResult.observe(
            viewLifecycleOwner,
            Observer(::onResetCodeSent)
        )
    }

    /**
     * A LoadingState calls setFormEnabled(true) and stops there; every other result ends with
     * setFormEnabled(false). Only ErrorResult values are inspected further, and their inner
     * result's success flag picks between navigating and reporting an error.
     */
    private fun onResetCodeSent(operation: Result2<*>) {
        if (operation is LoadingState) {
            setFormEnabled(true)
        } else {
            if (operation is ErrorResult<*>) {
                val result = operation.result
                val session = concurrentTracker
                // Guest sessions record the GenerateOTPMutation operation, while other sessions
                // log a success with the verify-email page name and time
                // "Authentication.sendRecoveryEmail".
                if (result.isSuccess()) {
                    val data = result.data as String?
                    if (isGuestSession()) {
                        trackAnalyticsEvent(
                            "sendCode",
                            mutableListOf("gqlOperationName" to "GenerateOTPMutation")
                        )
                        trackFlow(session, "GenerateOTPMutation")
                    } else {
                        trackAnalyticsEvent(
                            "sendCode", arrayListOf(
                                "pageName" to PageNames.verifyEmailAccountValue,
                                "status" to "success"
                            )
                        )
                        trackPerformance(session, "Authentication.sendRecoveryEmail")
                    }
                    // Empty unless the phone radio is checked; a null phoneLastFour also becomes
                    // an empty string.
                    val lastFourPhone =
                        if (binding.phoneRadio.isChecked) (viewModel.phoneLastFour
                            ?: "") else ""
                    // Example: phone checked with a visible phone group gives ResetOption.Phone
                    // plus the digits, while email checked gives ResetOption.Email and an empty
                    // phone string.
                    riskStepUpNavigator!!.navigateToRiskStepUpCode(
                        if (binding.phoneRadio.isChecked && binding.phoneGroup.visibility == View.VISIBLE) ResetOption.Phone else ResetOption.Email,
                        viewModel.email,
                        lastFourPhone,
                        if (viewModel.isOneTapSignIn) "ots" else "manual"
                    )
                } else {
                    val error = result.error
                    if (isGuestSession()) trackFlow(
                        session,
                        "GenerateOTPMutation",
                        error
                    )
                    // AuthFailure shows a fixed message and logs it, using the error event for
                    // guests and the flow event otherwise. Any other error goes to handleError.
                    if (error is AuthFailure) {
                        val errorMessage =
                            StringsHelper.getString(R.string.login_fragment_message_2)
                        showAlert(errorMessage)
                        if (isGuestSession()) {
                            trackErrorEvent(error, errorMessage, "resetCodeError", "GenerateOTPMutation", null)
                        } else {
                            trackFlowEvent(errorMessage, "resetCodeError")
                        }
                    } else {
                        handleError(error)
                    }
                    // Clears the tracking session so the next send attempt starts a fresh
                    // measurement.
                    session.reset()
                }
            }
            setFormEnabled(false)
        }
    }

    override fun onStart() {
        super.onStart()
        performanceTracker.endPhases("renderPage")
    }

    /**
     * Keeps exactly one radio checked and bolds only the matching label. For example, false checks
     * emailRadio and bolds emailOptionText.
     */
    fun updateRadioSelection(isPhone: Boolean) {
        binding.phoneRadio.isChecked = isPhone
        binding.emailRadio.isChecked = !isPhone
        val selectedTextView = if (isPhone) binding.phoneOptionText else binding.emailOptionText
        val unselectedTextView = if (selectedTextView == binding.phoneOptionText) binding.emailOptionText else binding.phoneOptionText

        selectedTextView.setTypeface(selectedTextView.typeface, Typeface.BOLD)
        // Typeface.create with NORMAL builds a non-bold face from the current one; passing only
        // the style would leave an already bold face unchanged.
        unselectedTextView.setTypeface(Typeface.create(unselectedTextView.typeface, Typeface.NORMAL), Typeface.NORMAL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must be assigned here before onViewCreated reads it; the phase calls hand
        // "initialize" over to "viewAppeared".
        binding = AuthFragmentRiskBasedStepUpSendCodeBinding.inflate(inflater, container, false)
        performanceTracker.endPhases("initialize")
        performanceTracker.startPhases("viewAppeared")
        return binding.root
    }
}
