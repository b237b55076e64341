package app.lifecycle

import app.events3.AppEvent
import app.events3.DialogListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging.LogTagged
import logging.Logger2
import workflow.WorkflowLauncher

/**
 * Workflow that, on each auth status change, runs [ExecuteStatusHandler] for the event on the IO
 * dispatcher: the push registration ([app.ui.service.SellerDataService]) is saved for the user who
 * logged in, and dropped for the user who logged out.
 */
internal class ExecuteStatusMonitor : DialogListener, LogTagged {
    val tagSource = Logger2("ExecuteStatusMonitor")

    override val TAG: String
        get() = tagSource.tag

    override fun isDismissible(): Boolean = true

    override fun getTitle(): String = "EventAuthStatusChanged"

    override fun shouldHandle(appEvent: AppEvent): Boolean = appEvent is AppEvent.AuthStatusChanged

    override fun onAction(scope: CoroutineScope, appEvent: AppEvent) {
        // The handler casts the event, so only AuthStatusChanged may reach it.
        if (appEvent !is AppEvent.AuthStatusChanged) return
        WorkflowLauncher.launch(scope, this, Dispatchers.IO) { _, _ ->
            ExecuteStatusHandler(appEvent, this@ExecuteStatusMonitor).execute()
        }
    }

    override fun onCancel() = Unit
}
