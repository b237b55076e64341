/*
 * Runs the keep-current-password request for the skip-or-change screen and posts each emitted
 * state, paired with the flow type, to the view model's resultLiveData, whose init block watches
 * it for an expired_token error.
 */
package auth.password

import app.module3.ApiRegistry
import app.di.service.ServiceLocatorKt.provide
import app.auth2.AuthComponent
import auth.mapper.ContactType
import auth.mapper.ResetOptionMapper
import com.miroro.glass.auth.domain.ResetOption
import com.miroro.glass.auth.ui.AuthBaseFragment

suspend fun forgotSkipOrChangeEmailFetchJob(
  username: String,
  resetOption: ResetOption,
  viewModel: ForgotSkipOrChangePasswordViewModel
) {
  val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
  // Read once up front, so every posted pair carries the flow type in force when the request
  // began, even if it changes while results arrive.
  val flowType = AuthBaseFragment.flowType
  if (provide().isFlowEnabled()) {
    val skipOptions = if (resetOption == ResetOption.Email) ContactType.PHONE else ContactType.PHONE
    val otpOperation = ResetOptionMapper.toOtpOperation(resetOption)
    authComponent.buildSkipResetPasswordUseCase().execute()
      .collect { result ->
        viewModel.resultLiveData.postValue(result to flowType)
      }
  } else {
    authComponent.buildCheckAccountUseCase().execute()
      .collect { result -> viewModel.resultLiveData.postValue(result to flowType) }

  }
}
