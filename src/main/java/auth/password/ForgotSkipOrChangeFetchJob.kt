/*
 * Sends the new-password request for the skip-or-change screen through the V1 or V2 reset use
 * case, as the flow flag picks, and posts each state with the flow type.
 */
package auth.password

import app.module3.ApiRegistry
import app.di.service.ServiceLocatorKt.provide
import app.auth2.AuthComponent
import auth.mapper.ResetOptionMapper
import com.miroro.glass.auth.domain.ResetOption
import com.miroro.glass.auth.ui.AuthBaseFragment

suspend fun forgotSkipOrChangeFetchJob(
  username: String,
  newPassword: String,
  resetOption: ResetOption,
  viewModel: ForgotSkipOrChangePasswordViewModel
) {
  val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
  val flowType = AuthBaseFragment.flowType
  if (provide().isFlowEnabled()) {
    val otpOperation = ResetOptionMapper.toOtpOperation(resetOption)
    // postValue is needed because the caller runs this on Dispatchers.IO; states posted in quick
    // succession can reach observers as only the last one.
    authComponent.buildResetPasswordUseCaseV1().execute()
      .collect { result -> viewModel.resultLiveData.postValue(result to flowType) }
  } else {
    authComponent.buildResetPasswordUseCaseV2().execute()
      .collect { result -> viewModel.resultLiveData.postValue(result to flowType) }
  }
}
