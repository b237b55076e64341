package com.miroro.glass.auth.ui.pin.otpauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import analytics.pageview.EventParamsBuilder
import analytics.pageview.PageTracker
import password.rules.AuthFlowConfigFactory
import password.rules.AuthFlowType
import auth.otp.nav.ValidateZalneNixFragmentArgs
import auth.otp.nav.ValidateZalneNixViewLambda
import auth.otp.nav.EmailOtpStateHandler
import auth.otp.nav.EmailOtpErrorHandler
import app.result.Result2
import auth.otp.nav.ValidateEmailOtpResendClickListener
import auth.otp.nav.ValidateEmailOtpSubmitClickListener
import zalnenix.GenerateZalneNixViewModel as GenerateEmailOtpAuthViewModel
import zalnenix.ValidateZalneNixParams as ValidateCodeParams
import zalnenix.validateCodeAsync
import zalnenix.ValidateEmailViewModel
import kotlin.reflect.KProperty
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.databinding.AuthFragmentForgotEnterCodeBinding
import com.miroro.glass.auth.domain.rest.AuthError
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.views.PasscodeView
import glass.platform.performance.PerformanceTracking
import glass.platform.performance.PerformanceTrackerImpl
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import app.module3.ApiRegistry
import app.styledtext.SpanTextFactory
import app.styledtext.SpannableText
import app.styledtext.Spans

/**
 Screen where the user enters the code that was sent to their email address
 so that it can be validated.
 */
class ValidateZalneNixFragment : AuthBaseFragment(), PerformanceTracking {

  private val performanceTracker = PerformanceTrackerImpl()

  override fun finishTracking() {
    performanceTracker.finishTracking()
  }

  override fun startPhases(vararg phases: String) = performanceTracker.startPhases(*phases)

  override fun endPhases(vararg phases: String) = performanceTracker.endPhases(*phases)

  private val viewModel: ValidateEmailViewModel by viewModels()
  private val generateViewModel: GenerateEmailOtpAuthViewModel by viewModels()

  /** The generate view model, for the Java resend listener: a code asked for again goes to the address that the screen shows. */
  val zalneNixViewModel: GenerateEmailOtpAuthViewModel
    get() = generateViewModel.also { it.email = args.displayEmail }

  internal val args: ValidateZalneNixFragmentArgs by navArgs()
  @get:JvmName("getBinding")
  internal var binding: AuthFragmentForgotEnterCodeBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

  /**
   * Built on first access and reused for the fragment's lifetime.
   */
  val passcodeConfig by lazy {
    AuthFlowConfigFactory.create(AuthFlowType.PASSCODE)
  }

  fun submitCode(code: String) {
    // Contact info and flow type come from the navigation args, so only the typed code varies
    // between submits. The address is the one the code went to (the context's or the signed-in
    // account's that the screen filled in).
    viewModel.validateCodeAsync(
      ValidateCodeParams(
        email = args.displayEmail,
        code = code,
        referenceId = args.zalneNixContext.referenceId,
      ),
    )
  }

  override fun getPage(): PageEnum = PageEnum.verificationCodeEmail

  override fun trackPage(
    page: PageEnum,
    context: ContextEnum,
    eventParamsBuilder: (EventParamsBuilder.() -> Unit)?,
  ) {
    performanceTracker.trackPage(page, context, eventParamsBuilder)
  }

  override fun getAlert(): Alert = binding.alert

  override fun getFourthField(): TextField = binding.passcodeField

  override fun getFieldViews(): List<View> = listOf(binding.passcodeField, binding.progressButton)

  override fun getPasscodeView(): PasscodeView = binding.passcodeView

  override fun onAuthError(authError: AuthError) {
    super.onAuthError(authError)
    // The base handling runs first, then the error is also reported as a trigger event.
    trackFlowEvent(null, "authError")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The "initialize" phase spans from creation until the view is inflated in onCreateView.
    performanceTracker.startPhases("initialize")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // The binding is tied to the view lifecycle, so it must be assigned here before onViewCreated
    // or the property getters below read it.
    binding = AuthFragmentForgotEnterCodeBinding.inflate(inflater, container, false)
    performanceTracker.endPhases("initialize")
    // The "viewAppeared" phase opened here is ended at the close of onViewCreated, after
    // listeners, observers and page events are wired.
    performanceTracker.startPhases("viewAppeared")
    return binding.scrollView
  }

  /** Code check results: a valid code ends the email OTP flow the way it was launched, a failure shows its error. */
  private fun onValidateZalneNix(state: Result2<*>) = EmailOtpStateHandler(this).invoke(state)

  /** Results of sending a new code: a failure shows its error. */
  private fun onGenerateZalneNixSent(state: Result2<*>) = EmailOtpErrorHandler(this).invoke(state)

  override fun onStart() {
    super.onStart()
    performanceTracker.endPhases("renderPage")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.progressButton.setOnClickListener(ValidateEmailOtpSubmitClickListener(this))
    binding.primaryButton.setOnClickListener(ValidateEmailOtpResendClickListener(this))

    // The email shown in the title is bolded in place of the "emailAddress" placeholder.
    val title = Spans.format(
      R.string.email_exists_title,
      SpanTextFactory.create("emailAddress", args.displayEmail, SpannableText.bold),
    )
    binding.titleText.text = title

    // An authenticated user gets the second group in place of the code entry group.
    if (isAuthenticated()) {
      binding.fourthGroup.visibility = View.GONE
      binding.secondGroup.visibility = View.VISIBLE
    }

    // Observers use viewLifecycleOwner so they are removed when the view is destroyed and not
    // added twice when the view is recreated from the back stack.
    viewModel.stateFlow.observe(
      viewLifecycleOwner,
      this::onValidateZalneNix,
    )
    generateViewModel.stateFlow.observe(
      viewLifecycleOwner,
      this::onGenerateZalneNixSent,
    )
    ApiRegistry.getPlatformApi(PageTracker::class.java)
      .bindFragmentEvents(this, ValidateZalneNixViewLambda(this))
    performanceTracker.endPhases("viewAppeared")
    // The "renderPage" phase opened here is closed in onStart, which runs after onViewCreated, so
    // each phase is ended by the next lifecycle callback.
    performanceTracker.startPhases("renderPage")
  }

  companion object {
    /** The fragment's delegated properties (its view-scoped binding), as its click listeners read them. */
    @JvmField
    val bindingProperties: Array<KProperty<Any>> = arrayOf(ValidateZalneNixFragment::binding)
  }
}
