package app.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.module3.ApiRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.SessionApiImpl
import java.util.concurrent.atomic.AtomicInteger

/**
 * Keeps the analytics session in step with the app's activities: when the first activity is
 * started while none was, the app came to the foreground, and the session is renewed if it
 * expired or extended if not ([SessionApiImpl.onAppForegrounded]).
 */
object SessionActivityCallbacks : Application.ActivityLifecycleCallbacks {

    private val scope = CoroutineScope(Dispatchers.IO)

    /** The activities that are started and not yet stopped. */
    private val startedCount = AtomicInteger()

    override fun onActivityStarted(activity: Activity) {
        if (startedCount.getAndIncrement() == 0) {
            // The session is registered by the analytics module; without it there is none to keep.
            ApiRegistry.getApi(SessionApiImpl::class.java)?.let { session ->
                scope.launch { session.onAppForegrounded() }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount.updateAndGet { if (it > 0) it - 1 else 0 }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
