package auth.password

import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import app.module3.ApiRegistry
import app.di.service.ServiceLocatorKt.provide
import app.auth2.AuthComponent
import auth.mapper.ResetOptionMapper
import com.miroro.glass.auth.domain.ResetOption
import kotlinx.coroutines.CoroutineScope

/**
 * Collects every emitted result into the view model, so the caller suspends until the chosen use
 * case's flow completes.
 */
suspend fun forgotPasswordCollectJob(username: String, resetOption: ResetOption, viewModel: ForgotResetOptionsViewModel) {
  val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
  // The flag picks the use case. Both branches publish to the same LiveData, so observers never
  // need to know which path ran.
  if (provide().isFlowEnabled()) {
    val otpOperation = ResetOptionMapper.toOtpOperation(resetOption)
    // The code request of the flow's address by the chosen option: the use case below sends it.
    authComponent.buildGenerateOTPUseCaseV2(IdentityLoginIdentifier.EmailAddress(username), null, otpOperation).execute()
      .collect { result -> viewModel.resultLiveData.postValue(result) }
  } else {
    ApiRegistry.requireApi(AuthComponent::class.java).buildSecurityQuestionUseCase().execute()
      .collect { result -> viewModel.resultLiveData.postValue(result) }
  }
}

/**
 * Coroutine body of the reset-options screen's continue button: sends the reset code to [username]
 * by [resetOption] and posts every state to [viewModel] (forgotPasswordCollectJob).
 */
class ForgotPasswordCollectJob(
    private val username: String,
    private val resetOption: ResetOption,
    private val viewModel: ForgotResetOptionsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        forgotPasswordCollectJob(username, resetOption, viewModel)
    }
}
