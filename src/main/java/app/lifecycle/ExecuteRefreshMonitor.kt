package app.lifecycle

import app.events3.AppEvent
import app.events3.DialogListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging.LogTagged
import logging.Logger2
import workflow.WorkflowLauncher

/**
 * Workflow that, when the app starts, runs [ExecuteStatusRefresher] on the IO dispatcher: the push
 * registration ([app.ui.service.SellerDataService]) is refreshed, then saved for the user already
 * logged in.
 */
internal class ExecuteRefreshMonitor : DialogListener, LogTagged {
    val tagSource = Logger2("ExecuteRefreshMonitor")

    override val TAG: String
        get() = tagSource.tag

    override fun isDismissible(): Boolean = true

    override fun getTitle(): String = AppEvent.AppStartup.TAG

    override fun shouldHandle(appEvent: AppEvent): Boolean = appEvent is AppEvent.AppStartup

    override fun onAction(scope: CoroutineScope, appEvent: AppEvent) {
        WorkflowLauncher.launch(scope, this, Dispatchers.IO) { _, _ ->
            ExecuteStatusRefresher(this@ExecuteRefreshMonitor).execute()
        }
    }

    override fun onCancel() = Unit
}
