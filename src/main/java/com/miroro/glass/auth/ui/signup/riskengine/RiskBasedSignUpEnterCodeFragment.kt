/*
 * Runs the code-entry screen of a sign-up step-up flow. It inflates the layout, builds the message
 * with clickable text, and wires the continue, resend and focus actions, then reacts to two
 * LiveData streams from an activity-scoped view model. submitCode checks the input and calls
 * validateOtp, and both validateOtp and resendCode start concurrentTracker before calling the view
 * model. codeEventSource delivers validation outcomes and codeResult delivers send-code outcomes,
 * which also feed trackFlow. Performance phases follow the fragment lifecycle: init spans onCreate
 * to onCreateView, viewAppeared spans onCreateView to the end of onViewCreated, and renderPage
 * ends in onStart.
 */
package com.miroro.glass.auth.ui.signup.riskengine

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.analytics.info.AnalyticsInformation
import app.auth2.AuthComponent
import app.auth.util.PageNames
import app.auth.util.AuthFailureMapper
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.databinding.AuthFragmentRiskBasedSignUpEnterCodeBinding
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.rest.AuthError
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.views.PasscodeView
import app.createuser.RiskSignUpEnterCodeViewModel
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import entercode.ContinueClickAction
import o9.EnterCodeBackAction
import o9.EnterCodeScreenInit
import o9.EnterCodeViewBinder
import entercode.OrderStatus
import entercode.ResendClickAction
import o9.ShowErrorAction
import events.EventSource
import app.result.ErrorResult
import app.result.LoadingState
import glass.platform.performance.PerformanceTracker
import glass.platform.performance.PerformanceTrackerImpl
import glass.platform.performance.PerformanceTracking
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import auth.mapper.UserIdentity
import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import app.module3.ApiRegistry
import auth.stepup.StepUpLayoutState
import auth.stepup.StepUpState
import app.styledtext.SpanTextFactory
import app.styledtext.SpannableText
import app.styledtext.Spans
import app.styledtext.StringsHelper
import app.ui2.TextValidators
import app.ui2.AccessibilityHelpers

/** Screen where the verification code is entered during risk based sign up. */
@Deprecated("can be removed after new component adoption")
internal class RiskBasedSignUpEnterCodeFragment : AuthBaseFragment(), PerformanceTracking {

  /**
   * Records page phases and page tracking; every PerformanceTracking override here delegates to
   * it.
   */
  private val tracker = PerformanceTrackerImpl()

  /**
   * Times each validate or send-code request: validateOtp and resendCode start it, the codeResult
   * observer hands it to trackFlow, and a failed send resets it.
   */
  private val concurrentTracker = PerformanceTracker.ConcurrentPerformanceTracker(false)

  /**
   * Navigation arguments for this screen; the rest of the class reads them through orderStatus().
   */
  private val args by navArgs<OrderStatus>()

  /**
   * Assigned in onCreateView and scoped by LifecycleProperty to the view lifecycle rather than the
   * fragment lifecycle.
   */
  internal var binding: AuthFragmentRiskBasedSignUpEnterCodeBinding by LifecycleProperty {
    viewLifecycleOwner.lifecycle
  }

  /**
   * Scoped to the hosting activity, so other fragments of the same activity get this same view
   * model instance.
   */
  private val viewModel: RiskSignUpEnterCodeViewModel by activityViewModels()

  /**
   * These overrides hand the base class the alert, field and passcode views it works on.
   */
  override fun getAlert(): Alert = binding.alert

  override fun getFieldViews(): List<View> = listOf(binding.continueButton)

  override fun getFourthField(): TextField? = binding.codeField

  override fun getPasscodeView(): PasscodeView = binding.passcodeView

  override fun getPage(): PageEnum = PageEnum.stepUpOtpEnterVerificationCode

  /**
   * Built on first use in submitCode, and only needed when the text field path is taken.
   */
  private val passcodeValidator by lazy {
    AuthFlowConfigFactory.create(AuthFlowType.PASSCODE)
  }

  override fun finishTracking() {
    tracker.finishTracking()
  }

  override fun startPhases(vararg phases: String) = tracker.startPhases(*phases)

  override fun endPhases(vararg phases: String) = tracker.endPhases(*phases)

  override fun trackPage(
      pageEnum: PageEnum,
      contextEnum: ContextEnum,
      block: (EventParamsBuilder) -> Unit
  ) {
    tracker.trackPage(pageEnum, contextEnum, block)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Closed in onCreateView once the layout has been inflated.
    tracker.startPhases(PHASE_INIT)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // attachToParent is false because the fragment manager adds the returned root itself.
    binding = AuthFragmentRiskBasedSignUpEnterCodeBinding.inflate(inflater, container, false)
    tracker.endPhases(PHASE_INIT)
    // Closed at the end of onViewCreated after all views are wired.
    tracker.startPhases(PHASE_VIEW_APPEARED)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // onStart runs after onViewCreated, so this closes the renderPage phase opened there.
    tracker.endPhases(PHASE_PAGE_RENDER)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The auth component is prepared before page events are bound to this fragment.
    ApiRegistry.requireApi(AuthComponent::class.java).prepare()
    ApiRegistry.getPlatformApi(PageTracker::class.java)
        .bindFragmentEvents(this, EnterCodeScreenInit(this))

    // Uses the same flow name that goes into the flowSubType analytics parameter.
    observeFlow(STEP_UP_OTP_CHALLENGE_SIGN_UP_FLOW_NAME)

    binding.apply {
      // Wraps the last four characters of the phone number in a named span; for example
      // "5551234567" gives "4567".
      val lastFourDigits =
          SpanTextFactory.create(
              KEY_LAST_FOUR_DIGITS_SPAN,
              TextValidators.lastFourCharacters(orderStatus().phoneNumber))
      val counterTitle = StringsHelper.getString(R.string.auth_sign_up_flow_counter_title)
      // The counter title becomes a span whose action is an EnterCodeViewBinder for this fragment.
      val actionable =
          SpanTextFactory.create(
              KEY_ACTION_SPAN,
              counterTitle,
              SpannableText.Companion.SpanFactories.ofSpan(EnterCodeViewBinder(this@RiskBasedSignUpEnterCodeFragment)))

      val messageText =
          Spans.format(R.string.auth_sign_up_enter_code_message, lastFourDigits, actionable)
      message.text = messageText
      // Without a LinkMovementMethod the clickable span in the message would not receive taps.
      message.movementMethod = LinkMovementMethod.getInstance()

      continueButton.setOnClickListener(
          ContinueClickAction(this@RiskBasedSignUpEnterCodeFragment))

      resendButton.setOnClickListener(ResendClickAction(this@RiskBasedSignUpEnterCodeFragment))
      AccessibilityHelpers.setOnFocusListener(codeField, EnterCodeBackAction(this@RiskBasedSignUpEnterCodeFragment))

      // An authenticated user sees the authenticated group; submitCode then reads passcodeView
      // instead of codeField.
      if (isAuthenticated()) {
        unauthenticatedGroup.isGone = true
        authenticatedGroup.isVisible = true
      }
    }

    tracker.endPhases(PHASE_VIEW_APPEARED)
    tracker.startPhases(PHASE_PAGE_RENDER)

    // Receives code-validation outcomes: LoadingState first, then an ErrorResult that wraps either
    // a success or an error.
    viewModel.codeEventSource.observe(viewLifecycleOwner) { result ->
      when (result) {
        is LoadingState -> {
          setFormEnabled(true)
          showErrorFields(null)
        }
        is ErrorResult<*> -> {
          val apiResult = result.result
          if (apiResult.isSuccess()) {
            val userIdentity = apiResult.data as UserIdentity
            val userEmail = orderStatus().email
            val phone = orderStatus().phone
            val resId = ApiRegistry.requireApi(StepUpLayoutState::class.java).getTextColorRes()
            val title = if (resId != null) StringsHelper.getString(resId.toInt()) else null
            val stepUpState = ApiRegistry.requireApi(StepUpState::class.java)
            // The next step depends on StepUpState.isResendEnabled; when it is false, the else
            // branch submits the email and phone for autofill and then calls onClose.
            if (stepUpState.isResendEnabled) {
              val fragmentManager = requireActivity().supportFragmentManager
              ShowErrorAction(
                  this@RiskBasedSignUpEnterCodeFragment,
                  userEmail,
                  phone,
                  title)
              stepUpState.clearError()
            } else {
              submitWithAutofill(userEmail, phone, null)
              onClose(title)
            }
            // Runs only on success, whichever branch was taken above.
            ApiRegistry.getPlatformApi(LogSink::class.java)
                .logEvent(
                    CREATE_ACCOUNT_EVENT,
                    DiagnosticMetaData(
                        EventSource.IDENTITY,
                        TAG,
                    ),
                    CREATE_ACCOUNT_SUCCESS)
          } else {
            // AuthFailure shows a generic alert, AuthError goes to the field errors plus a flow
            // event, and any other error goes to the base handleError.
            when (val error = apiResult.error) {
              is AuthFailure -> {
                val message = StringsHelper.getString(R.string.auth_sign_up_auth_failure_message)
                showAlert(message)
              }
              is AuthError -> {
                showErrorFields(error)
                trackFlowEvent(null, CREATE_ACCOUNT_ERROR_LABEL)
              }
              else -> handleError(error)
            }
          }

          // Runs after both the success path and the error path.
          setFormEnabled(false)
        }
      }
    }

    // Receives outcomes of the send-code request started by resendCode.
    viewModel.codeResult.observe(viewLifecycleOwner) { result ->
      val defaultParams =
          mutableListOf(
              KEY_FLOW_TYPE to flowType, KEY_FLOW_SUB_TYPE to STEP_UP_OTP_CHALLENGE_SIGN_UP_FLOW_NAME)
      when (result) {
        is LoadingState -> {
          setFormEnabled(true)
          showAlert(null)
        }
        is ErrorResult<*> -> {
          val apiResult = result.result
          if (apiResult.isSuccess()) {
            apiResult.data as String
            // On success, the sendCode analytics event carries status success and the
            // GenerateOTPMutation operation name.
            trackAnalyticsEvent(
                ANALYTICS_NAME_SEND_CODE,
                mutableListOf(
                    GQL_OPERATION_NAME_KEY to ANALYTICS_GQL_OPERATION_NAME_SEND_CODE,
                    KEY_PAGE_NAME to PageNames.stepUpOtpEnterVerificationCodeValue,
                    KEY_STATUS to STATUS_SUCCESS,
                    KEY_FLOW_SUB_TYPE to STEP_UP_OTP_CHALLENGE_SIGN_UP_FLOW_NAME,
                    KEY_FLOW_TYPE to flowType))
            // A null error marks the timed send-code request as successful.
            trackFlow(
                concurrentTracker, ANALYTICS_GQL_OPERATION_NAME_SEND_CODE, null, defaultParams)
            setFormEnabled(false)
          } else {
            val error = apiResult.error
            // The error is handed to trackFlow before the UI reacts to it.
            trackFlow(
                concurrentTracker, ANALYTICS_GQL_OPERATION_NAME_SEND_CODE, error, defaultParams)
            when (error) {
              is AuthFailure -> {
                val message = StringsHelper.getString(R.string.auth_sign_up_auth_failure_message)
                showAlert(message)

                trackErrorEvent(
                    error = error,
                    event = message,
                    name = ANALYTICS_ERROR_SUBTYPE_RESET_CODE_ERROR,
                    gqlOperationName = ANALYTICS_GQL_OPERATION_NAME_SEND_CODE)

                trackEvent(
                    message,
                    AuthFailureMapper.toErrorKey(error),
                    arrayListOf(
                        GQL_OPERATION_NAME_KEY to ANALYTICS_GQL_OPERATION_NAME_SEND_CODE,
                        KEY_FLOW_TYPE to flowType,
                        KEY_FLOW_SUB_TYPE to STEP_UP_OTP_CHALLENGE_SIGN_UP_FLOW_NAME,
                        KEY_PAGE_NAME to PageNames.stepUpOtpEnterVerificationCodeValue))
              }
              is AuthError -> {
                showAlert(null)
                trackFlowEvent(null, ANALYTICS_ERROR_SUBTYPE_RESET_CODE_ERROR)
              }
              else -> handleError(error)
            }
            setFormEnabled(false)
            // Resetting happens only on the failure path; the success path leaves the tracker as
            // trackFlow left it.
            concurrentTracker.reset()
          }
        }
      }
    }
  }

  /**
   * Clears any earlier field error and hides the keyboard before checking the input.
   */
  fun submitCode() {
    binding.codeField.error = null
    hideKeyboard()

    if (isAuthenticated()) {
      // The passcode view's input goes to validateOtp only if runIfPasscodeValid accepts it.
      runIfPasscodeValid(binding.passcodeView.input, ::validateOtp)
    } else {
      // An invalid code sets the field error, tracks it as createAccountError, and makes no
      // request.
      if (passcodeValidator.validate(binding.codeField)) {
        validateOtp(getFieldText(binding.codeField))
      } else {
        binding.codeField.error =
            StringsHelper.getString(R.string.auth_fragment_not_a_valid_passcode)

        trackEvent(
            StringsHelper.getString(R.string.auth_fragment_not_a_valid_passcode),
            CREATE_ACCOUNT_ERROR_LABEL,
            arrayListOf(
                KEY_FLOW_TYPE to flowType,
                KEY_FLOW_SUB_TYPE to STEP_UP_OTP_CHALLENGE_SIGN_UP_FLOW_NAME,
                KEY_PAGE_NAME to PageNames.stepUpOtpEnterVerificationCodeValue))
      }
    }
  }

  /**
   * Dismisses the bottom sheet if there is one.
   */
  override fun onClose(title: String?) {
    getBottomSheet()?.dismiss()
  }

  /**
   * Starts concurrentTracker, then sends the order status fields and the input to the view model;
   * the outcome arrives on codeEventSource.
   */
  fun validateOtp(input: String) {
    concurrentTracker.start()
    viewModel.validateCode(
        IdentityLoginIdentifier.EmailAddress(orderStatus().email),
        orderStatus().accountId,
        orderStatus().sessionToken,
        orderStatus().phone,
        orderStatus().isVerified,
        orderStatus().phoneNumber,
        input,
        AnalyticsInformation(getPage(), analyticsAttributes = getNavArgs().asList()),
        analyticsTag = "")
  }

  /**
   * Asks for a new code for the phone number. Like validateOtp it starts the concurrent timing,
   * which the code result observer finishes.
   */
  fun resendCode() {
    concurrentTracker.start()
    // Only the email identifier and the phone number are sent, and the outcome arrives on
    // codeResult.
    viewModel.sendCode(IdentityLoginIdentifier.EmailAddress(orderStatus().email), orderStatus().phoneNumber)
  }

  /**
   * The navArgs delegate reads the arguments bundle on first access and throws if the fragment has
   * no arguments.
   */
  fun orderStatus() = args

  companion object {

    /**
     * Phase names in the order they open: init, then viewAppeared, then renderPage.
     */
    private const val PHASE_INIT = "initialize"
    private const val PHASE_VIEW_APPEARED = "viewAppeared"
    private const val PHASE_PAGE_RENDER = "renderPage"

    /**
     * Sub-type name used for observeFlow and in every analytics parameter list here.
     */
    private const val STEP_UP_OTP_CHALLENGE_SIGN_UP_FLOW_NAME = "stepUpOtpChallengeSignUp"

    private const val KEY_FLOW_TYPE = "flowType"
    private const val KEY_FLOW_SUB_TYPE = "flowSubType"
    private const val KEY_PAGE_NAME = "pageName"
    private const val KEY_STATUS = "status"
    private const val GQL_OPERATION_NAME_KEY = "gqlOperationName"
    private const val STATUS_SUCCESS = "success"

    private const val KEY_LAST_FOUR_DIGITS_SPAN = "lastFourDigits"
    private const val KEY_ACTION_SPAN = "action"

    /**
     * sendCode names the analytics event and GenerateOTPMutation is the operation reported for
     * both send-code success and failure.
     */
    private const val ANALYTICS_NAME_SEND_CODE = "sendCode"
    private const val ANALYTICS_GQL_OPERATION_NAME_SEND_CODE = "GenerateOTPMutation"
    private const val ANALYTICS_ERROR_SUBTYPE_RESET_CODE_ERROR = "resetCodeError"
    private const val CREATE_ACCOUNT_ERROR_LABEL = "createAccountError"

    private const val CREATE_ACCOUNT_EVENT = "CreateAccountEvent"
    private const val CREATE_ACCOUNT_SUCCESS = "Create Account Event Success"

    /**
     * Returns the flowType and flowSubType pairs that validateOtp passes as analytics attributes.
     */
    fun getNavArgs() =
        arrayOf(
            KEY_FLOW_TYPE to flowType, KEY_FLOW_SUB_TYPE to STEP_UP_OTP_CHALLENGE_SIGN_UP_FLOW_NAME)
  }
}
