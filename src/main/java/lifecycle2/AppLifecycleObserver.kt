/*
 * Turns activity and process lifecycle callbacks into numbered events on three shared flows. Every
 * emission draws from one counter, so collectors can order start, foreground and stop events
 * against each other. Emissions run in coroutines launched on the supplied scope.
 */
package lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import counters.AppState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.LogTagged
import logging.Logger2
import java.util.concurrent.atomic.AtomicInteger

/**
 * Tracks activity creation and process foreground/background transitions,
 * emitting a shared, monotonically increasing sequence number on each event.
 */
class AppLifecycleObserver(
    val scope: CoroutineScope
) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks, LogTagged {

    override val TAG: String get() = logger.tag

    val logger = Logger2("ShopAppLifecycle")

    // Number of currently created activities.
    val startedCount = AtomicInteger(0)

    /**
     * This is set inside the launched coroutines, so it changes shortly after onStart or onStop
     * returns rather than during the callback itself.
     */
    var state: AppState = AppState.BACKGROUND

    // Shared across all flows so that sequence numbers are ordered across event types.
    val sequence = AtomicInteger(0)

    // Emits when the first activity is created.
    val startFlow = MutableSharedFlow<Int>()

    val stopFlow = MutableSharedFlow<Int>()

    /**
     * With replay = 1, a late collector immediately receives the latest foreground sequence
     * number. The other two flows have no replay, so a collector does not see anything emitted
     * before it subscribed.
     */
    val foregroundFlow = MutableSharedFlow<Int>(replay = 1)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val count = startedCount.incrementAndGet()
        // Only the change from zero to one emits. For example, a second activity raises the count
        // to 2 and emits nothing.
        if (count == 1) {
            scope.launch {
                startFlow.emit(sequence.incrementAndGet())
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        startedCount.decrementAndGet()
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onStart(owner: LifecycleOwner) {
        scope.launch {
            state = AppState.FOREGROUND
            foregroundFlow.emit(sequence.incrementAndGet())
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        scope.launch {
            state = AppState.BACKGROUND
            stopFlow.emit(sequence.incrementAndGet())
        }
    }
}
