package auth.password

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDirections
import analytics.pageview.getPageData
import app.analytics.events.AnalyticsTracker
import app.analytics.events.AsyncEvent
import app.module3.ApiRegistry
import app.navigation10.ResourceMessage
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.result.ErrorResult
import app.result.Result2
import app.viewmodel.ScopedViewModel
import auth.mapper.PasswordRulesEntry
import auth.mapper.UserIdentity
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.ResetOption
import com.miroro.glass.auth.domain.rest.AuthError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.createEventLiveData

class ResetPasswordViewModel : ScopedViewModel("ResetPasswordViewModel") {
  val resultLiveData = MutableLiveData<Pair<Result2<UserIdentity>, String>>()
  val resultSource = resultLiveData

  /**initialize mutable livedata*/
  val channelsLiveData: MutableLiveData<List<PasswordRulesEntry>> =
      MutableLiveData()

  val stateLiveData = MediatorLiveData<NavDirections>()
  /**
   * Lazy, so the event wrapper is created on first observation of the state.
   */
  val stateFlow by lazy {
    stateLiveData.createEventLiveData()
  }

  /**initialize mediatorlivedata for error*/
  init {
    // Observes the raw LiveData rather than an event wrapper, so a re-delivered value runs this
    // check again.
    stateLiveData.addSource(resultSource) { result ->
      val outcome = result.component1()
      // Only an AuthError with code "expired_token" posts a message. Successes and other errors
      // leave the navigation state unchanged.
      if (outcome is ErrorResult) {
        val apiResult = outcome.result
        if (apiResult.isFailure()) {
          val error = apiResult.error
          if (error is AuthError && error.code == "expired_token") {
            stateLiveData.postValue(
              ResourceMessage(R.id.action_global_sessionTimeout))
          }
        }
      }
    }
  }

  /**
   * Sets [password] as the new password of the account of [email], reached through [resetOption];
   * the request's states arrive on [resultLiveData].
   */
  fun fetch(email: String, password: String, resetOption: ResetOption) {
    scope.launch(Dispatchers.IO) {
      resetPasswordFetchJob(email, password, resetOption, this@ResetPasswordViewModel)
    }
  }

  /**
   * Tracks the reset password as a "resetPasswordSuccess" async event with the screen's [params],
   * under the page of the screen that [fragmentManager] shows once the new-password screen has
   * closed (as GetStartedViewModel.phoneNumberTrack tracks a verified phone number).
   */
  fun onResetSuccess(fragmentManager: FragmentManager, params: List<Pair<String, Any?>>) {
    val pairs = ArrayList<Pair<String, Any?>>(params)
    val shown = fragmentManager.primaryNavigationFragment
    val pageData = if (shown == null) null else getPageData(shown)
    if (pageData != null) {
      pairs.add("pageName" to pageData.name)
    }
    ApiRegistry.getPlatformApi(AnalyticsTracker::class.java)
      .track(AsyncEvent("resetPasswordSuccess", *pairs.toTypedArray()))
  }
}
