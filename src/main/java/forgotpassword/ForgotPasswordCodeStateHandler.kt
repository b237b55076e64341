/*
 * Reacts to each result of the forgot-password code request. A LoadingState calls
 * setFormEnabled(true) and clears field errors. Inside an ErrorResult, success navigates to the
 * email-sent screen with the view model's email, and failure goes to handleError.
 */
package forgotpassword

import app.navigation2.SafeNavigation
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import auth.recovery.ForgotPasswordInfo
import com.miroro.glass.auth.ui.fyp.ForgotPasswordFragment

class ForgotPasswordCodeStateHandler(private val receiver: ForgotPasswordFragment) :
  Function1<Result2<*>, Unit> {
  @Override
  override fun invoke(result: Result2<*>): Unit {
    if (result is LoadingState) {
      receiver.setFormEnabled(true)
      receiver.showErrorFields(null)
    } else {
      if (result is ErrorResult) {
        var overlimit = (result as ErrorResult<ApiError>).result
        if (overlimit.isSuccess()) {
          var info = overlimit.data as ForgotPasswordInfo
          SafeNavigation.navigateSafe(receiver,
            ActionForgotPasswordToEmailSent(receiver.getViewModel().emailLiveData),
            null,
            )
        } else {
          receiver.handleError((overlimit.error as ApiError?)!!)
        }
      }
      // This runs for every non-loading result, including results that are not ErrorResult.
      receiver.setFormEnabled(false)
    }
  }
}
