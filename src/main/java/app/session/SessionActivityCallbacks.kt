package app.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.module3.ApiRegistry
import counters.CounterSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.SessionApiImpl
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps the analytics session in step with the app's foreground: from the first activity on, each
 * time the lifecycle counters report that the app came to the foreground (as [session.AppBackgroundedBlock]
 * follows their stops), the session is renewed if it expired or extended if not
 * ([SessionApiImpl.onAppForegrounded]).
 */
object SessionActivityCallbacks : Application.ActivityLifecycleCallbacks {

    private val scope = CoroutineScope(Dispatchers.IO)

    private val following = AtomicBoolean(false)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The session is registered by the analytics module; without it there is none to keep.
        val session = ApiRegistry.getApi(SessionApiImpl::class.java) ?: return
        if (following.compareAndSet(false, true)) {
            scope.launch {
                ApiRegistry.getPlatformApi(CounterSource::class.java)
                    .badgeCount()
                    .collect { session.onAppForegrounded() }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
