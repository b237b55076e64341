/*
 * Turns counter changes into tracker flag actions. Each pending-count emission launches
 * ClearFlagAction, and each badge-count emission launches SetFlagAction, through the tracker's own
 * launch rather than the given scope.
 */
package app.analytics2

import analytics.AnalyticsTracker
import app.module3.ApiRegistry
import counters.CounterSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts collecting both counter flows in [observe]'s scope, and runs each processor
 * in its own coroutine there.
 */
internal class ObservationLauncher(
    private val owner: AnalyticsTracker,
) {
    fun observe(scope: CoroutineScope) {
        // Each collect keeps suspending while its flow emits, so each collector needs its own
        // coroutine for the next steps to run.
        scope.launch {
            ApiRegistry.getPlatformApi(CounterSource::class.java)
                .pendingCount()
                .collect {
                    owner.launch(block = ClearFlagAction(owner))
                }
        }
        scope.launch {
            ApiRegistry.getPlatformApi(CounterSource::class.java)
                .badgeCount()
                .collect {
                    owner.launch(block = SetFlagAction(owner))
                }
        }

        // Processors sync at the same time, so a slow sync does not hold back the others.
        for (processor in owner.processors) {
            scope.launch {
                processor.sync()
            }
        }
    }

}
