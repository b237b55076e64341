/*
 * Drives the forgot-password page from each send-code result. LoadingState calls
 * setFormEnabled(true) and clears field errors, and every other state ends with
 * setFormEnabled(false). Inside an ErrorResult, success logs analytics and navigates to code
 * entry, while failure shows an alert or defers to handleError and then resets the performance
 * tracker.
 */
package forgotpassword

import app.navigation2.SafeNavigation
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper
import app.auth.util.PageNames
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.ui.AuthBaseFragment
import com.miroro.glass.auth.ui.fyp.ForgotPasswordFragment

class ForgotPasswordSendCodeStateHandler(private val receiver: ForgotPasswordFragment) :
  Function1<Result2<*>, Unit> {
  @Override
  override fun invoke(result: Result2<*>): Unit {
    if (result is LoadingState) {
      receiver.setFormEnabled(true)
      receiver.showErrorFields(null)
    } else {
      if (result is ErrorResult) {
        var it2 = (result as ErrorResult<ApiError>).result
        var concurrentPerformanceTracker = receiver.concurrentPerformanceTracker
        if (it2.isSuccess()) {
          var str = it2.data as String
          // Guest sessions log the GenerateOTPMutation operation and a flow trace. Other sessions
          // log the page name with a success status and a timing under
          // Authentication.sendRecoveryEmail.
          if (AuthBaseFragment.isGuestSession()) {
            AuthBaseFragment.trackAnalyticsEvent("sendCode",
              mutableListOf(Pair("gqlOperationName", "GenerateOTPMutation")))
            receiver.trackFlow(concurrentPerformanceTracker, "GenerateOTPMutation", null)
          } else {
            AuthBaseFragment.trackAnalyticsEvent("sendCode",
              arrayListOf(Pair("pageName", PageNames.verifyEmailAccountValue),
                Pair("status", "success")))
            receiver.trackPerformance(concurrentPerformanceTracker, "Authentication.sendRecoveryEmail")
          }
          // A missing verification hint is replaced by an empty string, so the action receives a
          // string rather than null.
          SafeNavigation.navigateSafe(receiver,
            ActionForgotPasswordToEnterCode(receiver.getViewModel().emailLiveData,
              null,
              receiver.getViewModel().verificationHintLiveData ?: "",
              "fyp",
              null,
              receiver.getViewModel().resetOptionLiveData),
            null,
            )
        } else {
          var au = (it2.error as ApiError?)
          if (AuthBaseFragment.isGuestSession()) {
            receiver.trackFlow(concurrentPerformanceTracker, "GenerateOTPMutation", au)
          }
          // An AuthFailure gets a fixed localized message, shown as an alert and logged as
          // resetCodeError. Any other error, including null, goes to handleError, where !! throws
          // on null.
          if (au is AuthFailure) {
            var st = StringsHelper.getString(R.string.login_fragment_message_2)
            receiver.renderAlert(st)
            if (AuthBaseFragment.isGuestSession()) {
              receiver.trackErrorEvent(au, st, "resetCodeError", "GenerateOTPMutation", null)
            } else {
              AuthBaseFragment.trackFlowEvent(receiver, st, "resetCodeError")
            }
          } else {
            receiver.handleError((au as ApiError?)!!)
          }
          // The reset happens on both failure branches, after the guest flow metric above has read
          // the tracker.
          concurrentPerformanceTracker.reset()
        }
      }
      receiver.setFormEnabled(false)
    }
  }
}
