/*
 * Handles the logged-out auth event. On IO it clears the default store through DefaultStoreApi,
 * then checks the app state. Only in the foreground does it look up a store by postal code through
 * LocationServicesApi. shouldHandle and onAction apply the same type and state checks.
 */
package glass.platform.location.workflows

import android.annotation.SuppressLint
import app.auth3.LoginState
import counters.AppState
import counters.CounterSource
import app.events3.AppEvent
import app.events3.DialogListener
import glass.platform.location.api.DefaultStoreApi
import glass.platform.location.api.LocationServicesApi
import glass.platform.location.api.LocationType
import glass.platform.location.api.formatLogTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging.Logger2 as LogTag
import logging.LogTagged
import logging.Logger3 as Logger
import app.module3.ApiRegistry
import workflow.WorkflowLauncher

class AuthLocationServicesWorkflow : DialogListener, LogTagged {

  private val logger = LogTag("AuthLocationServicesWorkflow")

  override val TAG: String
    get() = logger.tag

  override fun isDismissible(): Boolean = true
  override fun getTitle(): String = "EventAuthStatusChanged"

  /**
   * Only a logged-out AuthStatusChanged event passes; every other event or login state is
   * rejected.
   */
  override fun shouldHandle(event: AppEvent): Boolean =
    (event is AppEvent.AuthStatusChanged && event.authStatus is LoginState.LoggedOut)

  @SuppressLint("MissingPermission")
  override fun onAction(coroutineScope: CoroutineScope, event: AppEvent) {
    // The repeated checks make onAction a no-op for events that shouldHandle would reject.
    if (event !is AppEvent.AuthStatusChanged) return
    if (event.authStatus is LoginState.LoggedOut) {
      Logger.log(formatLogTag(logger.tag), "onExecute()/LoggedOut")
      // after logout the default store is looked up again, but only while the app is in the foreground
      WorkflowLauncher.launch(coroutineScope, this, Dispatchers.IO) {
        val storeApi: DefaultStoreApi =
          ApiRegistry.getPlatformApi(DefaultStoreApi::class.java)
        // Clearing is unconditional, so even a background logout clears the store, while the
        // lookup below is skipped.
        storeApi.clearStore()
        // The app state is read after clearStore inside the coroutine, not when the event arrived.
        if (ApiRegistry.getPlatformApi(CounterSource::class.java).state() != AppState.FOREGROUND) return@launch
        val locationServicesApi: LocationServicesApi = ApiRegistry.getPlatformApi(LocationServicesApi::class.java)
        // The value passed as the postal code comes from fetchStoreState, read after the clear;
        // orEmpty keeps a null result from stopping the call.
        locationServicesApi.findStoreByPostalCode(
          callingClass = logger.tag,
          postalCode = LocationType.PostalCode(
            (ApiRegistry.getPlatformApi(DefaultStoreApi::class.java)
              .fetchStoreState()
              .orEmpty())
          ),
          fulfillmentType = null
        )
      }
    }
  }

  /**
   * Nothing is cancelled because the launched job is not stored.
   */
  override fun onCancel() {}
}
