package auth.password

import androidx.navigation.NavDirections
import app.navigation10.ResourceMessage
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.result.ErrorResult
import app.result.Result2
import app.viewmodel.ScopedViewModel
import auth.mapper.PasswordRulesEntry
import auth.mapper.UserIdentity
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.rest.AuthError
import lifecycle.createEventLiveData
import com.miroro.glass.auth.domain.ResetOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgotSkipOrChangePasswordViewModel : ScopedViewModel("ForgotSkipOrChangePasswordViewModel") {
  /** The states of the last new-password, skip or account-check request, with the flow type. */
  val resultLiveData =
    MutableLiveData<Pair<Result2<*>, String>>()
  val resultFlow = resultLiveData.createEventLiveData()

  /**initialize mutable livedata*/
  val channelsLiveData: MutableLiveData<List<PasswordRulesEntry>> =
    MutableLiveData()
  val stateLiveData = MediatorLiveData<NavDirections>()
  /**
   * Lazy, so the event wrapper is created only when first observed, after the init block has
   * attached its source.
   */
  val stateFlow by lazy {
    stateLiveData.createEventLiveData()
  }

  /** Sets [newPassword] for the account of [username]; the result pair arrives on [resultLiveData]. */
  fun submitNewPassword(username: String, newPassword: String, resetOption: ResetOption) {
    scope.launch(Dispatchers.IO) {
      forgotSkipOrChangeFetchJob(username, newPassword, resetOption, this@ForgotSkipOrChangePasswordViewModel)
    }
  }

  /** Keeps the current password of [username]; the result pair arrives on [resultLiveData]. */
  fun submitSkipOption(username: String, resetOption: ResetOption) {
    scope.launch(Dispatchers.IO) {
      forgotSkipOrChangeEmailFetchJob(username, resetOption, this@ForgotSkipOrChangePasswordViewModel)
    }
  }

  /**initialize mediatorlivedata for error*/
  init {
    // The navigation state is driven from the one-shot event wrapper, so a re-delivered result
    // does not post the message again.
    stateLiveData.addSource(resultFlow) { result ->
      val outcome = result.component1()
      // Only an error result whose API error is an AuthError with code "expired_token" posts a
      // message. Successes and other errors leave the state unchanged.
      if (outcome is ErrorResult) {
        val apiResult = outcome.result
        if (apiResult.isFailure()) {
          val error = apiResult.error
          if (error is AuthError && error.code == "expired_token") {
            stateLiveData.postValue(
              ResourceMessage(R.id.action_global_sessionTimeout)
            )
          }
        }
      }
    }
  }
}
