/*
 * Checks a typed reset code for an email and posts every result the chosen use case emits to
 * ViewModel.resultLive. The feature flag from provide() picks the path: when it is on, the OTP v2
 * validation runs with the operation mapped from the reset option. When it is off, the sign-in use
 * case runs, built without the email, the code or the option.
 */
package auth.password

import auth.mapper.ResetOptionMapper
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import app.auth2.AuthComponent
import app.di.service.ServiceLocatorKt.provide
import app.module3.ApiRegistry
import app.result.Result2
import com.miroro.glass.auth.domain.GraphQlOtpOperation
import com.miroro.glass.auth.domain.ResetOption
import kotlinx.coroutines.flow.collect

internal suspend fun `resetPasswordCoroutine`(
	`$email`: String,
	`code`: String,
	`$resetOption`: ResetOption,
	`ViewModel`: ResetViewModel,
) {
	val `component`: AuthComponent = `ApiRegistry`.`requireApi`(AuthComponent::class.java)
	if (`provide`().`isFeatureEnabled`()) {
		val `defaultOption`: ResetOption = ResetOption.Email
		val `selectedOption`: ResetOption = `$resetOption`
		val `operation`: GraphQlOtpOperation = GraphQlOtpOperation.SIGN_IN_PHONE
		// The check of the typed code for the address and the option that it was sent by: the use
		// case below sends it.
		val `useCase`: UseCaseBuilder<*> = `component`.buildValidateOtpUseCaseV2(IdentityLoginIdentifier.EmailAddress(`$email`), null, `code`, ResetOptionMapper.toOtpOperation(`selectedOption`))
		`useCase`.`execute`().`collect` { value ->
			val result: Result2<Unit> = value as Result2<Unit>
			// postValue lets this collector run off the main thread; if results arrive faster than
			// the main thread takes them, observers may see only the latest.
			`ViewModel`.`resultLive`.postValue(result)
		}
	} else {
		val `useCase`: UseCaseBuilder<*> = `component`.`buildSignInUseCase`()
		`useCase`.`execute`().`collect` { value ->
			val result: Result2<Unit> = value as Result2<Unit>
			`ViewModel`.`resultLive`.postValue(result)
		}
	}
}
