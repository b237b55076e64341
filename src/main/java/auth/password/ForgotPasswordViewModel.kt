package auth.password

import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.auth2.AuthComponent
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import app.result.ErrorResult
import app.result.Result2
import app.viewmodel.ScopedViewModel
import auth.mapper.ResetOptionMapper
import auth.mapper.ResetOptionsResponse
import auth.recovery.ForgotPasswordInfo
import com.miroro.glass.auth.domain.ResetOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import lifecycle.EventLiveData
import lifecycle.createEventLiveData

class ForgotPasswordViewModel(
	val `savedState`: SavedStateHandle
) : ScopedViewModel("ForgotPasswordViewModel") {
	/**
	 * Restored from saved state so the requested email survives process recreation; null until
	 * first set.
	 */
	private var `_requestedEmail`: String? = `savedState`.get<String>(
		"KEY_CODE_REQUESTED_EMAIL"
	)

	open val `otpResultLive`: MutableLiveData<Result2<String>> = MutableLiveData<Result2<String>>()

	open val `otpResultFlow`: EventLiveData<Result2<Unit>> = MutableLiveData<Result2<Unit>>().createEventLiveData()

	open val `resetResultLive`: MutableLiveData<Result2<ForgotPasswordInfo>> =
			MutableLiveData<Result2<ForgotPasswordInfo>>()

	/**
	 * Built from resetResultLive, so each value posted there is also delivered once as an event.
	 */
	open val `resetResultFlow`: EventLiveData<Result2<ForgotPasswordInfo>> = `resetResultLive`.createEventLiveData()

	/**
	 * Created on first access so the event wrapper only exists once something observes OTP
	 * results.
	 */
	val `otpResultFlowLazy`: Lazy<EventLiveData<Result2<String>>> = lazy { `otpResultLive`.createEventLiveData() }

	/**
	 * The email of the last request that succeeded; the result observers read it when the result
	 * arrives, since it is stored before the result is posted. Empty until a request succeeded.
	 */
	val emailLiveData: String
		get() = `_requestedEmail`.orEmpty()

	/** The sign-in option that the flow was entered with (its "signInOption" argument); null without one. */
	val signInContext: String?
		get() = `savedState`.get<String>("signInOption")

	/** What the last sent code's reply said about where it went; null until a code was sent. */
	var verificationHintLiveData: String? = null
		private set

	/** Where the last code was asked to be sent; null until a code was requested. */
	var resetOptionLiveData: ResetOption? = null
		private set

	/**
	 * The reset-options query result of the entered address (GetResetOptionsQuery), which the email
	 * screen handles through EnterEmailResetOptionsHandler; null when the flow is left.
	 */
	val resetOptionFlow: MutableLiveData<Result2<ResetOptionsResponse>?> =
			MutableLiveData<Result2<ResetOptionsResponse>?>()

	fun setResetOption(result: Result2<ResetOptionsResponse>?) {
		resetOptionFlow.value = result
	}

	/** Asks for a password reset of [email]; the result arrives on resetResultLive/resetResultFlow. */
	fun resetPassword(email: String) {
		`scope`.launch(Dispatchers.IO) {
			observePasswordResetCoroutine(email, this@ForgotPasswordViewModel)
		}
	}

	fun `sendResetOtp`(`email`: String, `resetOption`: ResetOption) {
		resetOptionLiveData = `resetOption`
		`scope`.launch(Dispatchers.IO) {
			val `component`: AuthComponent = `ApiRegistry`.`requireApi`(AuthComponent::class.java)
			// The flag chooses between OTP generation and the security-question flow; both report
			// through otpResultLive.
			if (`provide`().`isFeatureEnabled`()) {
				val `operation`: Any = `ResetOptionMapper`.`toOtpOperation`(`resetOption`)
				// The code request of the typed address by the chosen option: the use case below sends it.
				val `useCase`: UseCaseBuilder<*> = `component`.buildGenerateOTPUseCaseV2(IdentityLoginIdentifier.EmailAddress(`email`), null, `operation` as GraphQlOtpOperation)
				`useCase`.`execute`().`collect` { value ->
					val result: Result2<String> = value as Result2<String>
					// The email is saved only when an error result carries a payload, before the
					// result is posted to observers.
					if (result is ErrorResult) {
						val `payload` = result.`result`
						if (`payload`.`isSuccess`()) {
							val `content`: String? = `payload`.`getOrNull`() as String?
							verificationHintLiveData = `content`
							`setRequestedEmail`(`email`)
						}
					}
					// The result is posted after any email update, so observers can read the
					// stored email when it arrives.
					`otpResultLive`.postValue(result)
				}
			} else {
				val `useCase`: UseCaseBuilder<*> =
						`component`.`buildSecurityQuestionUseCase`()
				`useCase`.`execute`().`collect` { value ->
					val result: Result2<String> = value as Result2<String>
					if (result is ErrorResult) {
						val `payload` = result.`result`
						if (`payload`.`isSuccess`()) {
							val `content`: String? = `payload`.`getOrNull`() as String?
							verificationHintLiveData = `content`
							`setRequestedEmail`(`email`)
						}
					}
					`otpResultLive`.postValue(result)
				}
			}
		}
	}

	/**
	 * Writes both saved state and the field so the two stay in step.
	 */
	fun `setRequestedEmail`(`email`: String?) {
		`savedState`.set("KEY_CODE_REQUESTED_EMAIL", `email`)
		`_requestedEmail` = `email`
	}
}
