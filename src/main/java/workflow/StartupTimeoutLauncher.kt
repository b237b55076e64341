package workflow

import app.events3.AppEvent
import app.events3.WorkflowApi
import logging.Logger3
import app.module3.ApiRegistry
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * Waits for the monitor's timeout and, if work is still active and no timeout was reported yet,
 * reports it once.
 */
internal class StartupTimeoutLauncher(private val monitor: StartupMonitor) {
    suspend fun launch() = coroutineScope {
        Logger3.log(LogTags.of("StartupLifecycleMonitor"), "setTimeout(): Timeout in ${monitor.timeoutMs} ms.")
        // The check runs only after the full delay; cancelling the scope first skips the report
        // entirely.
        delay(monitor.timeoutMs)
        // The timedOut flag makes a second launch a no-op after the first report.
        if (!monitor.timedOut && monitor.activeCount.get() > 0) {
            monitor.timedOut = true
            ApiRegistry.getPlatformApi(WorkflowApi::class.java).notifyEvent(AppEvent.AppIdle)
        }
    }
}
