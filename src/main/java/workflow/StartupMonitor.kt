package workflow

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.events3.AppEvent
import app.events3.WorkflowApi
import app.module3.ApiRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger3
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

/**
 * Watches the app's started activities during startup. [start] launches, in [context], the
 * startup timeout ([StartupTimeoutLauncher]) and the observers that pass the auth, network and
 * permission results on to the workflows ([StatusObserver], [WorkflowStatusSync],
 * [PermissionResultCollector]).
 */
class StartupMonitor(context: CoroutineContext) : Application.ActivityLifecycleCallbacks {

    private val scope = CoroutineScope(context)

    /** The activities that are started and not yet stopped. */
    val activeCount = AtomicInteger()

    /** Set once the timeout has been reported. */
    @Volatile
    var timedOut = false

    val timeoutMs: Long
        get() = ApiRegistry.getPlatformApi(WorkflowApi::class.java).getTimeoutMs()

    fun start() {
        scope.launch { StartupTimeoutLauncher(this@StartupMonitor).launch() }
        scope.launch { StatusObserver().observe() }
        scope.launch { WorkflowStatusSync().sync() }
        scope.launch { PermissionResultCollector().collect() }
    }

    override fun onActivityStarted(activity: Activity) {
        // The first started activity brings the app to the foreground.
        if (activeCount.getAndIncrement() == 0) {
            Logger3.log(LogTags.of("StartupLifecycleMonitor"), "onActivityStarted(): app in foreground")
            ApiRegistry.getPlatformApi(WorkflowApi::class.java).notifyEvent(AppEvent.AppForeground)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        activeCount.updateAndGet { if (it > 0) it - 1 else 0 }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
