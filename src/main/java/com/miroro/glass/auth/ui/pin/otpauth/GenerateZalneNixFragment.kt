/*
 * Drives the screen that requests an email code. On view creation it fills the title, description
 * and email from the nav args, wires the send button to GenerateEmailOtpClickListener, and
 * observes the activity-scoped view model: generate results go to GenerateEmailOtpStateHandler and
 * login state goes to EmailPrefillHandler. Performance phases are chained across the lifecycle so
 * each callback ends the phase the previous one started: initialize opens in onCreate,
 * viewAppeared in onCreateView and renderPage in onViewCreated, and renderPage closes in onStart.
 * The binding only lives with the view, so anything that reads it must run between onCreateView
 * and view destruction.
 */
package com.miroro.glass.auth.ui.pin.otpauth

import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker as FragmentEventsApi
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.auth2.AuthComponent
import app.auth3.AuthOperationType
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.databinding.AuthFragmentEmailOtpBinding
import com.miroro.glass.auth.domain.rest.AuthError
import com.miroro.glass.auth.ui.AuthBaseFragment
import glass.platform.performance.PerformanceTracking
import glass.platform.performance.PerformanceTrackerImpl
import lifecycle.LifecycleProperty
import auth.otp.nav.GenerateZalneNixFragmentArgs
import auth.otp.nav.GenerateEmailOtpClickListener
import auth.otp.nav.GenerateEmailOtpViewLambda
import auth.otp.nav.GenerateEmailOtpStateHandler
import auth.otp.nav.EmailPrefillHandler
import app.auth3.LoginState
import app.result.Result2
import app.module3.ApiRegistry
import app.bottomsheet.setNavVisible
import zalnenix.GenerateZalneNixViewModel
import kotlin.reflect.KProperty

/**
 * Screen for requesting an email one-time passcode.
 */
class GenerateZalneNixFragment : AuthBaseFragment(), PerformanceTracking {
  override fun getPage() = PageEnum.verifyScreen
  /**
   * Backs every PerformanceTracking method below, since the fragment only forwards to it.
   */
  private val performanceTracker = PerformanceTrackerImpl()

  val navArgs: GenerateZalneNixFragmentArgs by navArgs()
  /**
   * Tied to the view lifecycle passed in, so read it only while the view exists; getAlert and
   * getFieldViews depend on that.
   */
  var binding: AuthFragmentEmailOtpBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = AuthFragmentEmailOtpBinding.inflate(inflater, container, false)
    // Assigned before anything reads this.binding, including the return below.
    this.binding = binding

    performanceTracker.endPhases("initialize")
    performanceTracker.startPhases("viewAppeared")

    return this.binding.root
  }

  override fun getAlert() = binding.alert
  override fun getFieldViews() = listOf(binding.button)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    performanceTracker.startPhases("initialize")
  }

  override fun onAuthError(authError: AuthError) {
    super.onAuthError(authError)
    // Reports the reset-code error after the base class has handled it, passing null as the first
    // argument.
    trackFlowEvent(null, "resetCodeError")
  }
  /**
   * Scoped to the activity, so the observed state is shared with other fragments of the same
   * activity and outlives this fragment's view.
   */
  private val viewModel: GenerateZalneNixViewModel by activityViewModels()

  /** The generate view model, for the Java click listener (getViewModel() is the shared auth one). */
  val zalneNixViewModel: GenerateZalneNixViewModel
    get() = viewModel

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Nav is hidden only when the stored login result is DELETE; otherwise its visibility is left
    // as it was.
    if (ApiRegistry.requireApi(AuthComponent::class.java).getLoginResultStore() == AuthOperationType.DELETE) {
      setNavVisible(false)
    }
    navArgs.zalneNixContext.titleText?.run {
      setTitle(
        this
      )
    }
    // The description view is made visible only when text was passed; a null leaves the layout's
    // own visibility in place.
    navArgs.zalneNixContext.descriptionText?.let {
      binding.descriptionText.run {
        isVisible = true
        text = it
      }
    }
    val emailText = navArgs.zalneNixContext.email
    binding.emailText.setText(emailText)
    binding.button.setOnClickListener(GenerateEmailOtpClickListener(this))
    binding.secondaryButton.isGone = true
    // Both observers use viewLifecycleOwner, so they stop with the view and are added fresh on
    // each view creation without piling up.
    viewModel.stateFlow.observe(viewLifecycleOwner, ::onGenerateZalneNixSent)
    viewModel.loginState.observe(viewLifecycleOwner, ::updateUserEmail)
    ApiRegistry.getApi(FragmentEventsApi::class.java).bindFragmentEvents(this, GenerateEmailOtpViewLambda(this))

    performanceTracker.endPhases("viewAppeared")
    performanceTracker.startPhases("renderPage")
    ApiRegistry.requireApi(AuthComponent::class.java).updateMelleRoStatus()
  }

  /** Generate-code results: loading disables the form, a sent code goes on to code entry, a failure shows its error. */
  private fun onGenerateZalneNixSent(state: Result2<*>) = GenerateEmailOtpStateHandler(this).invoke(state)

  /** Prefills the email field from the signed-in account when the flow passed no email. */
  private fun updateUserEmail(state: LoginState) = EmailPrefillHandler(this).invoke(state)

  override fun onStart() {
    super.onStart()
    // Closes the renderPage phase opened at the end of onViewCreated.
    performanceTracker.endPhases("renderPage")
  }

  override fun finishTracking() {
    performanceTracker.finishTracking()
  }

  override fun startPhases(vararg phases: String) = performanceTracker.startPhases(*phases)

  override fun endPhases(vararg phases: String) = performanceTracker.endPhases(*phases)

  override fun trackPage(page: PageEnum, contextName: ContextEnum?, tags: (EventParamsBuilder.() -> Unit)?) {
    performanceTracker.trackPage(page, contextName, tags)
  }

  companion object {
    /** The fragment's delegated properties (its auto-cleared binding), as its click listeners read them. */
    @JvmField
    val bindingProperties: Array<KProperty<Any>> = arrayOf(GenerateZalneNixFragment::binding)
  }
}
