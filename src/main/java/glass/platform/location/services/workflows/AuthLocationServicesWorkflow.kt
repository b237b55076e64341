/*
 * Reacts to logout: shouldHandle accepts only auth-status events whose state is logged out, and
 * onAction checks both conditions again. onAction then starts a workflow on the IO dispatcher.
 * That workflow clears the default store and, only while the app is in the foreground, asks
 * LocationServicesApi to find a store by postal code.
 */
package glass.platform.location.services.workflows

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
   * Any other login state returns false, so events for other states never reach onAction through
   * this filter.
   */
  override fun shouldHandle(event: AppEvent): Boolean =
    (event is AppEvent.AuthStatusChanged && event.authStatus is LoginState.LoggedOut)

  @SuppressLint("MissingPermission")
  override fun onAction(coroutineScope: CoroutineScope, event: AppEvent) {
    // Because onAction repeats the checks, a call with any other event does nothing instead of
    // failing.
    if (event !is AppEvent.AuthStatusChanged) return
    if (event.authStatus is LoginState.LoggedOut) {
      Logger.log(formatLogTag(logger.tag), "onExecute()/LoggedOut")
      // after logout the default store is looked up again, but only while the app is in the foreground
      WorkflowLauncher.launch(coroutineScope, this, Dispatchers.IO) {
        val storeApi: DefaultStoreApi =
          ApiRegistry.getPlatformApi(DefaultStoreApi::class.java)
        // The clear happens before the foreground check, so the store is cleared even when the app
        // is in the background and no lookup follows.
        storeApi.clearStore()
        // return@launch ends only the launched block, and onAction has already returned by then.
        if (ApiRegistry.getPlatformApi(CounterSource::class.java).state() != AppState.FOREGROUND) return@launch
        val locationServicesApi: LocationServicesApi = ApiRegistry.getPlatformApi(LocationServicesApi::class.java)
        // The postal code is read from fetchStoreState after clearStore has run; orEmpty turns a
        // null result into a string rather than skipping the lookup.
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
   * Cancelling has no effect here because no reference to the launched job is kept.
   */
  override fun onCancel() {}
}
