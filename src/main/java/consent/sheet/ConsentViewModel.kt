package consent.sheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.filter2.ConsentRequest
import app.filter2.ConsentState
import app.module3.ApiRegistry
import app.viewmodel.ScopedViewModel
import glass.platform.consent.api.ConsentApi
import glass.platform.consent.api.ConsentNeededBottomSheet2
import kotlinx.coroutines.launch
import lifecycle.EventLiveDataFactory

/**
 * Records the user's location consent decision and reports it through [consentFlow].
 */
class ConsentViewModel(
  val consentRequest: ConsentRequest,
  val callback: ConsentNeededBottomSheet2.ConsentActionListener?
) : ScopedViewModel("ConsentNeededViewModel") {

  /**
   * Grant and deny both set this to true, so true means a choice was made, not that consent was
   * given.
   */
  val consentStatus = MutableLiveData<Boolean>()

  /**
   * Observers get the decision through this event stream built from consentStatus.
   */
  val consentFlow = EventLiveDataFactory.createEventLiveData(consentStatus)

  /**
   * Stores the consent as given, notifies [callback] if set and then marks [consentStatus]; the
   * sheet's submit button runs it (through [Endpoints]).
   */
  suspend fun giveConsent() {
    ApiRegistry.getPlatformApi(ConsentApi::class.java).showConsent(
      consentRequest,
      ConsentState.GIVEN
    )

    callback?.onGiveConsent()

    consentStatus.value = true
  }

  /**
   * Stores the consent as denied, notifies [callback] if set and then marks [consentStatus].
   */
  fun denyConsent() {
    viewModelScope.launch {
      ApiRegistry.getPlatformApi(ConsentApi::class.java).showConsent(
        consentRequest,
        ConsentState.DENIED
      )

      callback?.onDeclineConsent()

      // Set only after the state is stored and the callback has run.
      consentStatus.value = true
    }
  }

}
