/*
 * Collects a phone number during a risk-based sign-up step-up check, asks the activity-scoped view
 * model to send an OTP code to it, and reacts to the outcome. submitPhoneNumber validates the
 * field, starts the concurrent tracker, remembers the number and calls sendOtpCode. onViewCreated
 * observes phoneEventsState: on success it posts SendToEnterOtpArgs to stepUpEvents, and on
 * failure it shows an alert or calls handleError and resets the tracker. A second observer
 * navigates with each NavDirections emitted by stepUpState. Performance phases are handed off in
 * lifecycle order: initialize, then viewAppeared, then renderPage.
 */
package com.miroro.glass.auth.ui.signup.riskengine

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.auth2.AuthComponent
import app.auth.util.AuthFailureMapper
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.ui.AuthBaseFragment
import app.binding4.PhoneLoginFormBinding
import enterphone.EnterPhoneArgs
import o9.EnterPhoneScreenInit
import o9.EnterPhoneSkipAction
import o9.ObserverAdapter
import o9.SendToEnterOtpArgs
import enterphone.SubmitClickListener
import app.ui2.AccessibilityHelpers
import glass.platform.performance.PerformanceTracker
import glass.platform.performance.PerformanceTrackerImpl
import glass.platform.performance.PerformanceTracking
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import app.bottomsheet.PhoneNumberFormattingWatcher
import app.di.service.ServiceLocatorKt.provide
import app.styledtext.StringsHelper
import app.createuser.RiskStepUpEnterPhoneViewModel
import androidx.navigation.NavDirections
import app.navigation2.SafeNavigation

class RiskBasedSignUpEnterPhoneFragment : AuthBaseFragment(), PerformanceTracking {

  private val performanceDelegate = PerformanceTrackerImpl()

  /**
   * Supplies the view lifecycle that binding is scoped to; binding is assigned in onCreateView, so
   * it is read only after that point.
   */
  private val bindingProperty = LifecycleProperty<PhoneLoginFormBinding> { viewLifecycleOwner.lifecycle }

  /**
   * activityViewModels scopes the view model to the hosting activity, so other fragments in that
   * activity share this instance and it outlives this fragment's view.
   */
  private val viewModelDelegate = activityViewModels<RiskStepUpEnterPhoneViewModel>()

  internal val navArgs: EnterPhoneArgs by navArgs()

  internal var binding by bindingProperty

  override fun finishTracking() {
    performanceDelegate.finishTracking()
  }

  override fun startPhases(vararg phases: String) = performanceDelegate.startPhases(*phases)

  override fun endPhases(vararg phases: String) = performanceDelegate.endPhases(*phases)

  /**
   * Started on a valid submit, passed to trackFlow when the result arrives, and reset after an
   * error so the next submit is timed from a fresh start.
   */
  private val concurrentTracker = PerformanceTracker.ConcurrentPerformanceTracker(false)

  override fun getPage(): PageEnum = PageEnum.quickSecurityCheck

  override fun trackPage(pe: PageEnum, ce: ContextEnum, metaData: EventParamsBuilder.() -> Unit) {
    performanceDelegate.trackPage(pe, ce, metaData)
  }

  override fun getAlert(): Alert = binding.alert

  override fun getFieldViews(): List<View> {
    return listOf(binding.progressButton)
  }

  /**
   * Built on first use, so the phone-number rules are created only when the user first submits.
   */
  private val phoneValidator by lazy { AuthFlowConfigFactory.create(AuthFlowType.PHONE_NUMBER) }

  /**
   * Set only when validation passes; the success branch reads it instead of the live field.
   */
  private var submittedPhoneNumber: String? = null

  private val remoteConfig by lazy {
    val provide = provide()
    provide.remoteConfig
  }

  /**
   * An invalid number sends nothing; it only reports an error event carrying the same flow fields
   * as the page view.
   */
  fun submitPhoneNumber() {
    binding.inputField.error = null
    hideKeyboard()
    // The validator reads the input field directly, so the clearing of its error above happens
    // before any new error is set.
    if (phoneValidator.validate(binding.inputField)) {
      concurrentTracker.start()
      val viewModel = viewModelDelegate.value
      val phoneNumber = getFieldText(binding.inputField)
      submittedPhoneNumber = phoneNumber
      viewModel.sendOtpCode(phoneNumber, navArgs.email)
    } else {
      // invalid phone number
      val eventsProperties = ArrayList<Pair<String, Any?>>()
      eventsProperties.add(Pair("flowType", flowType))
      eventsProperties.add(Pair("flowSubType", "stepUpOtpChallengeSignUp"))
      trackEvent(StringsHelper.getString(R.string.sign_in_component_error), "createAccountError", eventsProperties)
    }
  }

  /** Reports the page's timing with the flow type and [flowSubType], as its other events carry them. */
  private fun trackPageView(flowSubType: String) {
    trackPage(getPage(), ContextEnum.account) {
      addPair(flowType, "flowType")
      addPair(flowSubType, "flowSubType")
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Ended in onCreateView after inflation, so this phase measures the time from fragment
    // creation to the inflated view.
    performanceDelegate.startPhases("initialize")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = PhoneLoginFormBinding.inflate(inflater, container)
    performanceDelegate.endPhases("initialize")
    performanceDelegate.startPhases("viewAppeared")
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    performanceDelegate.endPhases("renderPage")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ApiRegistry.requireApi(AuthComponent::class.java).initialize()
    ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this, EnterPhoneScreenInit(this))
    AccessibilityHelpers.addTextWatcher(binding.inputField, (PhoneNumberFormattingWatcher()))
    // The 14-character cap counts every character in the field, including any that a text watcher
    // inserts.
    binding.inputField.editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(14))
    AccessibilityHelpers.setOnFocusListener(binding.inputField, EnterPhoneSkipAction(this))
    setActionLinkText(binding.subtitleText, R.string.auth_phone_collector_fragment_action_link_text, StringsHelper.getString(R.string.auth_base_fragment_enter_manually_option))
    binding.progressButton.setOnClickListener(SubmitClickListener(this))
    // The page view is sent before the phase switch below, so its timing is taken while
    // viewAppeared is still open.
    trackPageView("stepUpOtpChallengeSignUp")
    performanceDelegate.endPhases("viewAppeared")
    // Closed in onStart, which runs after onViewCreated.
    performanceDelegate.startPhases("renderPage")
    // Rebuilt for each emission; the list is passed to trackFlow in both the success and failure
    // branches.
    viewModelDelegate.value.phoneEventsState.observe(viewLifecycleOwner, ObserverAdapter {

      // track analytics events
      val eventsProperties = mutableListOf<Pair<String, Any?>>("flowType" to flowType, "flowSubType" to "stepUpOtpChallengeSignUp")

      when (it) {
        is LoadingState -> {
          setFormEnabled(true)
          showErrorFields(null)
          binding.inputField.error = null
          focusFieldWithError(binding.inputField)
        }
        is ErrorResult<*> -> {

          val error = it.result
          if (error.isSuccess()) {
            // The success payload is cast to String; a payload of another type throws here.
            val otpResponse = error.data as String
            trackAnalyticsEvent(
              "sendCode", mutableListOf(
                "gqlOperationName" to "GenerateOTPMutation",
                "pageName" to "quickSecurityCheck",
                "status" to "success",
                "flowSubType" to "stepUpOtpChallengeSignUp",
                "flowType" to flowType
              )
            )
            // A null error marks the tracked flow as successful; the failure branch passes the
            // ApiError in this position.
            trackFlow(concurrentTracker, "GenerateOTPMutation", null, eventsProperties)
            // The submitted phone number is used, so edits made after submit do not reach the
            // OTP screen.
            viewModelDelegate.value.stepUpEvents.postValue(
              SendToEnterOtpArgs(
                navArgs.email,
                navArgs.firstName,
                navArgs.lastName,
                navArgs.password,
                submittedPhoneNumber ?: getFieldText(binding.inputField),
                navArgs.marketingEmail
              )
            )
          } else {
            // The failure payload is cast to ApiError, so a payload of another type throws before
            // any tracking runs.
            val apiError = error.error as ApiError
            trackFlow(concurrentTracker, "GenerateOTPMutation", apiError, eventsProperties)
            // AuthFailure gets a fixed message plus two analytics events, one keyed by
            // AuthFailureMapper.toErrorKey; every other ApiError goes to the base class's
            // handleError.
            if (apiError is AuthFailure) {
              // specific logic to handle auth specific api error
              val defaultError = StringsHelper.getString(R.string.login_fragment_message_2)
              showAlert(defaultError)
              trackErrorEvent(apiError, defaultError, "resetCodeError", "GenerateOTPMutation", null)

              trackEvent(
                defaultError, AuthFailureMapper.toErrorKey(apiError),
                arrayListOf(
                  "flowType" to flowType,
                  "flowSubType" to "stepUpOtpChallengeSignUp",
                  "pageName" to "quickSecurityCheck",
                  "gqlOperationName" to "GenerateOTPMutation",
                )
              )
            } else {
              handleError(apiError)
            }
            concurrentTracker.reset()
          }

          // Runs after both success and failure, once that branch's tracking and navigation
          // posting are done.
          setFormEnabled(false)
        }
      }
    })
    viewModelDelegate.value.stepUpState.observe(viewLifecycleOwner, ObserverAdapter {
      // Each value emitted by stepUpState is cast to NavDirections and handed to navigateSafe
      // along with this fragment.
      SafeNavigation.navigateSafe(this, it as NavDirections)
    })
  }
}
