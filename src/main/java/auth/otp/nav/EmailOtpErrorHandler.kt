/*
 * Handles each request state: while loading it calls setFormEnabled(true) and clears field errors;
 * any other state ends with setFormEnabled(false). An error result whose inner result succeeded
 * announces and logs a missing-tokens message; a failed one goes to handleError.
 */
package auth.otp.nav

import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.AuthBaseFragment
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.styledtext.StringsHelper

class EmailOtpErrorHandler(private val fragment: AuthBaseFragment) : (Result2<*>) -> Unit {

  override fun invoke(state: Result2<*>) {
    when (state) {
      is LoadingState -> fragment.run {
        setFormEnabled(true)
        showErrorFields(null)
      }

      else -> {
        if (state is ErrorResult) {
          val errorResult = state.result
          if (errorResult.isSuccess()) {
            errorResult.data as String
            fragment.announceAndLog(StringsHelper.getString(R.string.auth_missing_account_tokens))
          } else {
            // The cast throws ClassCastException if the error is not an ApiError.
            fragment.handleError((errorResult.error as ApiError))
          }
        }

        fragment.setFormEnabled(false)
      }
    }
  }

}
