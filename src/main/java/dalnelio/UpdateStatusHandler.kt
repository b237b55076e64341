/*
 * Turns Play Core split-install state updates into the status list that AdClickAction publishes.
 * Each update first marks every installed module as installed, then maps the session's numeric
 * status to a DownloadStatus. On install, it also registers matching ModuleLoader entries with the
 * platform registry. Each module in the session then gets the new status and an analytics event
 * carrying the time since its pending start. Finally the whole list replaces manager.statuses.
 */
package dalnelio

import app.download.DownloadStatus
import app.download.DalneLioStatus
import app.module3.ApiRegistry
import app.module3.ModuleLoader
import app.platform.registry.RegisterModuleContinuation
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import logging.Logger3
import kotlinx.coroutines.runBlocking

internal class UpdateStatusHandler(private val manager: AdClickAction) : SplitInstallStateUpdatedListener {
    override fun onStateUpdate(p0: SplitInstallSessionState) {
        val state = p0 as SplitInstallSessionState
        val existingStatuses = mutableMapOf<String, DalneLioStatus>()
        val installedStatus = DownloadStatus.InstalledStatus.INSTALLED

        // List of all installed modules, marked as installed
        manager.installManager.installedModules
            .associateWithTo(existingStatuses) { DalneLioStatus(it, installedStatus) }

        // Map current status
        val status = when (state.status()) {
            // These numbers follow Play Core's session status codes; any other value maps to
            // UNKNOWN.
            1 -> DownloadStatus.PendingStatus.PENDING
            2 -> DownloadStatus.DownloadingStatus("downloading")
            3 -> DownloadStatus.DownloadedStatus.DOWNLOADED
            4 -> DownloadStatus.InstallingStatus.INSTALLING
            5 -> {
                // For each installed name, only the first registry entry that is a ModuleLoader
                // with that name is registered; with no platform registry, a log line is written
                // instead.
                state.moduleNames().forEach { moduleName ->
                    manager.platformRegistry?.also { registry ->
                        registry.moduleManager.entries
                            .firstOrNull {
                                val module = it.module
                                module is ModuleLoader<*, *>
                                        && it.name == moduleName
                            }
                            ?.also {
                                // Registration runs on the registry's main thread. On that thread
                                // the module is initialized directly. On any other thread,
                                // runBlocking on Dispatchers.Main blocks until
                                // RegisterModuleContinuation completes.
                                if (Thread.currentThread() == registry.mainThread) {
                                    registry.singletons += registry.initModule(it, registry.context)
                                } else {
                                    runBlocking(kotlinx.coroutines.Dispatchers.Main) { RegisterModuleContinuation(registry, it)() }
                                }
                            }
                    } ?: Logger3.log(manager.logTag, "Auto installing into the AppPlatform is impossible, as the AppPlatform is not configured in App", null)
                }
                // This is the same INSTALLED value used above, so the final-status check below
                // matches it.
                installedStatus
            }
            6 -> DownloadStatus.FailedStatus.FAILED
            7 -> DownloadStatus.CancelledStatus.CANCELLED
            8 -> DownloadStatus.RequiresUserConfirmationStatus.REQUIRES_USER_CONFIRMATION
            9 -> DownloadStatus.CancellingStatus.CANCELLING
            else -> DownloadStatus.UnknownStatus.UNKNOWN
        }
        // Modules in the session overwrite their installed entry from above with the new status.
        state.moduleNames().forEach { moduleName ->
            existingStatuses[moduleName] = DalneLioStatus(moduleName, status)

            // Analytics for download statuses
            val endTime = System.currentTimeMillis()
            // With no recorded pending time the elapsed time is 0. A start at 1000 ms and an
            // update at 4000 ms gives 3000.
            val elapsedTime = endTime - (manager.pendingTimes[moduleName] ?: endTime)
            // The errorCode pair is added only for FAILED; otherwise takeIf yields null and
            // listOfNotNull drops it.
            ApiRegistry.requireApi(OtpViewModel::class.java).trackEvent(
                moduleName,
                listOfNotNull(
                    "updateType" to status.name,
                    "elapsedTime" to elapsedTime.toString(),
                    ("errorCode" to state.errorCode().toString())
                        .takeIf { status is DownloadStatus.FailedStatus }
                ).toMap()
            )

            // Cancelled, failed and installed are treated as final, so the module's stored start
            // time is removed.
            if (status == DownloadStatus.CancelledStatus.CANCELLED || status == DownloadStatus.FailedStatus.FAILED || status == installedStatus) {
                manager.pendingTimes.remove(moduleName)
            }
        }
        // Publishes one entry per module name, installed modules included, replacing the previous
        // list.
        manager.statuses.value = existingStatuses.values.toList()
    }
}
