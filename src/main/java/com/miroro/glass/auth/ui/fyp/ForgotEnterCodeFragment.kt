/*
 * Drives the password-reset screen where the user types a code sent by e-mail or SMS. The screen
 * reads its e-mail, phone digits and flow labels from navigation arguments. Clicks on the two
 * buttons route to verifyRecoveryCode on ResetViewModel or sendResetOtp on
 * forgotPasswordViewModel, and LiveData observers feed failed results back as an alert plus
 * analytics. Page timing runs through the delegated phase tracker across onCreate, onCreateView,
 * onViewCreated and onStart. Per-request timing uses the separate performanceTracker field.
 */
package com.miroro.glass.auth.ui.fyp

import app.di.service.ServiceLocatorKt.provide

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import auth.AuthApi
import app.auth.util.ContextNames
import com.miroro.analytics.schema.PageEnum
import com.miroro.android.seller.R
import com.miroro.glass.auth.databinding.AuthFragmentForgotEnterCodeBinding
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.domain.ResetOption
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.views.PasscodeView
import app.auth.util.AuthFailureMapper
import forgotpassword.ActionVerifyCodeToEnterEmail
import forgotpassword.ForgotEnterCodeFragmentArgs
import app.result.Result2
import glass.platform.performance.PerformanceTracker
import glass.platform.performance.PerformanceTracking
import glass.platform.performance.PerformanceTrackerImpl
import lifecycle.LifecycleProperty
import living.design.widget.Alert
import living.design.widget.textfield.TextField
import analytics.pageview.PageTracker
import auth.password.ResetViewModel
import app.module3.ApiRegistry
import app.styledtext.SpanTextFactory
import app.styledtext.Spans
import app.styledtext.StringsHelper
import styledtext.TextStyle
import kotlin.reflect.KProperty

/**
 * Fragment where the user enters the password reset code.
 */
internal class ForgotEnterCodeFragment: AuthBaseFragment(),
	PerformanceTracking by PerformanceTrackerImpl(){
	/**
	 * Tied to the view lifecycle and first assigned in onCreateView, so the get* overrides and
	 * other binding reads belong after that point.
	 */
	internal var binding: AuthFragmentForgotEnterCodeBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

	val viewModel: ResetViewModel by viewModels()
	val args: ForgotEnterCodeFragmentArgs by navArgs()
	/**
	 * Separate from the delegated tracker behind startPhases/endPhases; this one times each verify
	 * or resend request and is passed to the tracking calls on failure.
	 */
	val performanceTracker = PerformanceTracker.ConcurrentPerformanceTracker(false)

	override fun getPage(): PageEnum =
		PageEnum.enterVerificationCode

	override fun getFieldViews(): List<View> =
		listOf(binding.passcodeField, binding.progressButton)

	override fun getPasscodeView(): PasscodeView =
		binding.passcodeView

	override fun getFourthField(): TextField =
		binding.passcodeField

	override fun getAlert(): Alert =
		binding.alert

	/**
	 * The variant screen (the one with the variant title) shows the alternate container in place
	 * of the standard one. (Which flag picks it is a guess, for review.)
	 */
	private fun isSimplifiedLayout(): Boolean = provide().isTitleVariantEnabled()

	// check if EMAIL or SMS recovery
	val isPhoneRecovery: Boolean
		get() = provide().isPhoneRecoveryEnabled() && !args.lastFourDigits.isNullOrEmpty()

	/**
	 * Builds page-view and error-event parameters. With null flowSubType and signInOption under
	 * e-mail recovery, it yields flowSubType "fyp", signInOption "password" and verificationMethod
	 * "email".
	 */
	fun analyticsParams(): Array<Pair<String, Any?>> {
		val params = mutableListOf<Pair<String, Any?>>(
			"flowType" to AuthBaseFragment.flowType,
			"flowSubType" to (args.flowSubType ?: "fyp"),
			"signInOption" to (args.signInOption ?: "password"),
			"verificationMethod" to if (isPhoneRecovery) "phone" else "email"
		)
		// Keyed only on the digits being present, unlike verificationMethod, which also needs the
		// phone-recovery flag; so "phoneRepeat" can appear alongside "email".
		if (!args.lastFourDigits.isNullOrEmpty()) {
			params.add("phoneRepeat" to ApiRegistry.get(AuthApi::class.java).phoneRepeat().toString())
		}
		return params.toTypedArray()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Opens the "initialize" phase, which onCreateView closes once the binding is inflated.
		startPhases("initialize")
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = AuthFragmentForgotEnterCodeBinding.inflate(inflater, container, false)
		endPhases("initialize")
		// "viewAppeared" stays open until the end of onViewCreated.
		startPhases("viewAppeared")
		return binding.root
	}

	override fun onStart() {
		super.onStart()
		// Closes the "renderPage" phase opened at the end of onViewCreated.
		endPhases("renderPage")
	}

	/**
	 * When validate button is clicked, call verify code API.
	 */
	fun submitCode(code: String) {
		performanceTracker.run {
			start()
			// The "initialize" phase is opened and closed immediately, and "networkCall" is left
			// open here while the request is made.
			startPhase("initialize")
			endPhase("initialize")
			startPhase("networkCall")

			// Both branches send the same e-mail and code; only the ResetOption tells the view
			// model which channel issued the code.
			if (isPhoneRecovery) viewModel.verifyRecoveryCode(args.email, ResetOption.Phone, code)
			else viewModel.verifyRecoveryCode(args.email, ResetOption.Email, code)
		}
	}

	/**
	 * Requests a new reset code by SMS or e-mail.
	 */
	fun resendCode() {
		performanceTracker.start()
		if (isPhoneRecovery) {
			forgotPasswordViewModel.sendResetOtp(args.email, ResetOption.Phone)
		} else {
			forgotPasswordViewModel.sendResetOtp(args.email, ResetOption.Email)
		}
		showAlert(null)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		ApiRegistry.get(AuthApi::class.java).onResetCodeViewCreated()

		// Uses the same flag as isSimplifiedLayout, so the title resource and the container swap
		// below always change together.
		if (provide().isTitleVariantEnabled()) {
			setTitleRes(R.string.otp_auth_args)
		} else {
			setTitleRes(R.string.otp_generate_context_header_text)
		}

		binding.progressButton.setOnClickListener {
			submitCode(binding.passcodeView.input)
		}
		binding.primaryButton.setOnClickListener {
			resendCode()
		}

		// Overwrites titleText with the channel-specific message built from the navigation
		// arguments.
		showAppropriateTitle()

		if (isSimplifiedLayout()) {
			binding.standardContainer.visibility = View.GONE
			binding.alternateContainer.visibility = View.VISIBLE
		}

		// Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed
		// while the fragment may live on.
		viewModel.interactionEvents.observe(viewLifecycleOwner, ::showDialog)
		viewModel.verifyCode.observe(viewLifecycleOwner, ::onVerifyCode)
		forgotPasswordViewModel.otpResultFlowLazy.value.observe(viewLifecycleOwner, ::onResetCodeRefresh)

		//binds top level pageviews
		ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this) {
			// The lambda calls analyticsParams each time an event is built, so the parameters
			// reflect the arguments and flags at that moment.
			it.trackPageView(getPage(), ContextNames.accountContext) { subscriber ->
				subscriber.subscribe { event -> event.addPairs(*analyticsParams()) }
			}
		}

		showAlert()

		endPhases("viewAppeared")
		// "renderPage" ends in onStart, timing the gap between view setup and the fragment
		// becoming visible.
		startPhases("renderPage")
	}

	/**
	 * Goes back to the e-mail screen, handing over the current reset code.
	 */
	override fun onBackPressed(): Boolean {
		// Posts navigation back to the e-mail screen with forgotPasswordViewModel.emailLiveData as
		// the first argument and the six other arguments null, then clears the requested e-mail.
		// Returning true marks the back press as handled.
		viewModel.apply {
			val resetCode = forgotPasswordViewModel.emailLiveData
			navigationEvent.postValue(ActionVerifyCodeToEnterEmail(resetCode, null, null, null, null, null, null))
			forgotPasswordViewModel.setRequestedEmail(null)
		}
		return true
	}

	/**
	 * Shows the error message and tracks the failed code verification.
	 */
	fun onVerifyCodeFailure(failure: AuthFailure, errorMessage: String) {
		// The shown text is always this fixed string; errorMessage is passed only to error
		// tracking.
		val message = StringsHelper.getString(R.string.login_fragment_message_2)
		showAlert(message)
		// Guest sessions get flow and error-event tracking with the analytics parameters, while
		// other sessions record a performance metric and a flow event instead.
		if (isGuestSession()) {
			trackFlow(performanceTracker, "ValidateOTPMutation", failure)
			trackErrorEvent(
				failure,
				message,
				AuthFailureMapper.toErrorKey(failure),
				errorMessage,
				analyticsParams().toMutableList()
			)
		} else {
			trackPerformance(performanceTracker, "Authentication.verifyRecoveryCode")
			trackFlowEvent(this, message, AuthFailureMapper.toErrorKey(failure))
		}
	}

	/**
	 * Observe LiveData in ViewModel for listening resend OTP response
	 */
	private fun onResetCodeRefresh(result: Result2<*>) {
		// Only failures are handled; a successful resend changes nothing on screen here.
		if (result.failed) {
			showAlert(StringsHelper.getString(R.string.login_fragment_message_2))
		}
	}

	/**
	 * Observe LiveData in ViewModel for listening verify code response
	 */
	private fun onVerifyCode(resource: Result2<*>) {
		val failure = resource.failure
		// Results that are not failed, or whose failure is null, are ignored.
		if (resource.failed && failure != null) {
			onVerifyCodeFailure(failure, failure.toString())
		}
	}

	companion object {
		/** The fragment's view binding property, as the Java listeners read it. */
		@JvmField
		val propertyDelegates: Array<KProperty<Any>> = arrayOf(ForgotEnterCodeFragment::binding)

		/**
		 * When the header flag is on, the header string and a blank line go in front. For example,
		 * the message "Code sent" becomes the header text, two newlines, then "Code sent", with
		 * the message spans kept.
		 */
		fun buildSpannableMessage(message: SpannableString): SpannableString {
			val finalMsg = SpannableStringBuilder()
			if (ApiRegistry.get(AuthApi::class.java).isHeaderEnabled()) {
				finalMsg.append(StringsHelper.getString(R.string.otp_auth_unique_account_text) + "\n\n")
			}
			finalMsg.append(message)
			return SpannableString.valueOf(finalMsg)
		}
	}

	/**
	 * Show appropriate title based on configuration and recovery option
	 */
	private fun showAppropriateTitle() {
		// when phone recovery
		if (isPhoneRecovery) {
			// isPhoneRecovery already requires non-empty digits, so this block runs whenever that
			// branch is taken.
			args.lastFourDigits?.let {
				// The formatted phone text fills the "userEmail" placeholder of the same format
				// used for e-mail recovery, so both cases share one sentence layout.
				val phone = StringsHelper.getFormatted(R.string.auth_phone_collector_enter_code_fragment_localized_format, "lastFourDigits" to it)
				binding.titleText.text = buildSpannableMessage(
					Spans.format(R.string.forgot_enter_code_fragment_format, SpanTextFactory.create("userEmail", phone, TextStyle.HIGHLIGHT))
				)
			}

		} else {
			// Accounts with more authentication factors get the second format, whose placeholder
			// key is "emailAddress" instead of "userEmail".
			if (args.hasMoreAuthenticationFactors) {
				binding.titleText.text = buildSpannableMessage(
					Spans.format(R.string.forgot_enter_code_fragment_format_2, SpanTextFactory.create("emailAddress", args.email, TextStyle.HIGHLIGHT))
				)
			} else {
				binding.titleText.text = buildSpannableMessage(
					Spans.format(
						R.string.forgot_enter_code_fragment_format,
						SpanTextFactory.create("userEmail", args.email, TextStyle.HIGHLIGHT)
					)
				)
			}
		}
	}
}
