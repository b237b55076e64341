package app.auth.loginuser

import androidx.lifecycle.MutableLiveData
import app.viewmodel.ScopedViewModel
import lifecycle.EventLiveDataFactory

/**
 * ViewModel holding the login state, exposed as a lazily created event stream.
 */
class LoginListenerViewModel : ScopedViewModel("LoginListenerViewModel") {
  val loginState: MutableLiveData<Boolean> = MutableLiveData()
  /**
   * The event wrapper around loginState is created only on the first read of status.value.
   */
  val status = lazy { EventLiveDataFactory.createEventLiveData(loginState) }
}
