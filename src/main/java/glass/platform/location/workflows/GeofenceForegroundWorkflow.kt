/*
 * On each app-foreground event, starts a job on the IO dispatcher that initializes the registered
 * GeofenceApi. The job is kept so that onCancel can stop it.
 */
package glass.platform.location.workflows

import app.events3.AppEvent
import app.events3.DialogListener
import glass.platform.location.geofence.api.GeofenceApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging.Logger2 as LogTag
import kotlinx.coroutines.Job
import logging.LogTagged
import app.module3.ApiRegistry
import workflow.WorkflowLauncher

class GeofenceForegroundWorkflow : DialogListener, LogTagged {
  private val logger = LogTag("GeofenceForegroundWorkflow")

  override val TAG: String
    get() = logger.tag

  override fun isDismissible(): Boolean = true
  override fun getTitle(): String = AppEvent.AppForeground.TAG

  /**
   * Holds only the most recent job; a later onAction overwrites it, so onCancel then cancels just
   * that newest one.
   */
  private var job: Job? = null

  override fun onAction(coroutineScope: CoroutineScope, event: AppEvent) {
    job = WorkflowLauncher.launch(coroutineScope, this, Dispatchers.IO){
      val api = ApiRegistry.getPlatformApi(GeofenceApi::class.java)
      api.initialize()
    }
  }

  /**
   * If onAction has not run yet, job is null and nothing happens.
   */
  override fun onCancel() {
    job?.cancel()
  }

  override fun shouldHandle(event: AppEvent): Boolean = event is AppEvent.AppForeground

}
