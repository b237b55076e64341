/*
 * Streams an AppUpdateManager's update check and the later install progress into a producer
 * channel, and closes the channel once no more events can follow. invoke must run in a producer
 * scope, and it suspends until the channel closes.
 */
package app.inappupdate

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import com.google.android.play.core.install.InstallException
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.ktx.AppUpdateResult as InstallEvent

class InstallFlowLambda(val manager: com.google.android.play.core.appupdate.AppUpdateManager) {
    suspend operator fun invoke(scope: ProducerScope<InstallEvent>) {
        val listener = InstallStateFlow(
            { state ->
                when (state.installStatus()) {
                    // Install status 11 (downloaded) is reported as Downloaded, and every other
                    // status is reported as progress.
                    11 -> scope.trySend(InstallEvent.Downloaded(manager))
                    else -> scope.trySend(InstallEvent.InProgress(state))
                }
            },
            { scope.close() }
        )

        val task = manager.appUpdateInfo
        // results are delivered on the main-thread executor
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { info ->
            when (info.updateAvailability()) {
                // For availability 2 or 3, a download that has already finished ends the flow at
                // once. Otherwise the listener is registered and Available is sent.
                2, 3, -> when (info.installStatus()) {
                    11 -> {
                        scope.trySend(InstallEvent.Downloaded(manager))
                        scope.close()
                    }

                    else -> {
                        manager.registerListener(listener)
                        scope.trySend(InstallEvent.Available(manager, info))
                    }
                }

                // Availability 0 (unknown) fails the channel instead of emitting an event.
                0 -> scope.close(InstallException(-2))
                1 -> {
                    scope.trySend(InstallEvent.NotAvailable)
                    scope.close()
                }
            }
        }
        task.addOnFailureListener { scope.close(it) }

        // Unregisters the listener once the channel closes or the collector cancels.
        scope.awaitClose { manager.unregisterListener(listener) }
    }
}
