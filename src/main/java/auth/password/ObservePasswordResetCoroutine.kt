package auth.password

import app.auth2.AuthComponent
import app.module3.ApiRegistry
import app.result.ErrorResult
import app.result.Result2
import auth.recovery.ForgotPasswordInfo
import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import kotlinx.coroutines.flow.collect

suspend fun `observePasswordResetCoroutine`(`$email`: String, `ViewModel`: ForgotPasswordViewModel) {
  val `component`: AuthComponent = `ApiRegistry`.`requireApi`(AuthComponent::class.java)
  // The reset of the given e-mail: the use case below sends it.
  val `useCase`: UseCaseBuilder<*> =
      `component`.buildSetupPinUseCase(IdentityLoginIdentifier.EmailAddress(`$email`))
  // Each emission is posted to resetResultLive, which also backs resetResultFlow.
  `useCase`.`execute`().`collect` { value ->
    val result: Result2<ForgotPasswordInfo> = value as Result2<ForgotPasswordInfo>
    // As with the code request, the email is stored before a successful result is posted, so the
    // observers can pass it on when it arrives.
    if (result is ErrorResult && result.`result`.`isSuccess`()) {
      `ViewModel`.`setRequestedEmail`(`$email`)
    }
    `ViewModel`.`resetResultLive`.postValue(result)
  }
}
