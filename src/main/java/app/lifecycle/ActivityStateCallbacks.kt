package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.events3.AppEvent
import app.events3.WorkflowApi
import app.module3.ApiRegistry
import java.util.concurrent.atomic.AtomicInteger

/**
 * Tells the workflows the app's lifecycle markers that follow from its activities' states:
 * [AppEvent.AppStarted] once, when the application (one a process) creates its first activity, and
 * [AppEvent.AppVisible] each time an activity is resumed while none was.
 */
object ActivityStateCallbacks : Application.ActivityLifecycleCallbacks {

    /** The application whose first activity has been created: one a process on a device. */
    @Volatile
    private var startedIn: Application? = null

    /** The activities that are resumed and not yet paused. */
    private val resumedCount = AtomicInteger()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val application = activity.application
        if (startedIn !== application) {
            startedIn = application
            ApiRegistry.getPlatformApi(WorkflowApi::class.java).notifyEvent(AppEvent.AppStarted)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (resumedCount.getAndIncrement() == 0) {
            ApiRegistry.getPlatformApi(WorkflowApi::class.java).notifyEvent(AppEvent.AppVisible)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        resumedCount.updateAndGet { if (it > 0) it - 1 else 0 }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
