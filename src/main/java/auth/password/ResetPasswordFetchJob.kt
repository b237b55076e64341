/*
 * Sends the reset-password request for the new-password screen and posts each emitted state,
 * paired with the flow type, to ResetPasswordViewModel, whose init block turns an expired_token
 * error into the session-timeout navigation.
 */
package auth.password

import com.miroro.glass.auth.domain.IdentityLoginIdentifier
import app.module3.ApiRegistry
import app.di.service.ServiceLocatorKt.provide
import app.auth2.AuthComponent
import auth.mapper.ResetOptionMapper
import com.miroro.glass.auth.domain.ResetOption
import com.miroro.glass.auth.ui.AuthBaseFragment

suspend fun resetPasswordFetchJob(
  username: String,
  newPassword: String,
  resetOption: ResetOption,
  viewModel: ResetPasswordViewModel
) {
  val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
  val flowType = AuthBaseFragment.flowType
  // The new password of the flow's address, after the code of the chosen option: both use cases
  // below send it.
  authComponent.buildResetPasswordUseCaseV2(IdentityLoginIdentifier.EmailAddress(username), newPassword, ResetOptionMapper.toOtpOperation(resetOption))
  // The flow flag chooses which use case is executed and collected; both branches post the same
  // pair shape, so observers need not know which one ran.
  if (provide().isFlowEnabled()) {
    val otpOperation = ResetOptionMapper.toOtpOperation(resetOption)
    authComponent.buildResetPasswordUseCaseV1().execute()
      .collect { result -> viewModel.resultLiveData.postValue(result to flowType) }
  } else {
    authComponent.buildResetPasswordUseCaseV2().execute()
      .collect { result -> viewModel.resultLiveData.postValue(result to flowType) }
  }
}
