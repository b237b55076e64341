package app.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts the UTM tracking when the app creates its first activity: the stored UTM cookie is
 * loaded, then auth changes are followed so that a sign-out clears it ([UtmCookieStore.onAuthChanged]).
 */
object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private val started = AtomicBoolean(false)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (started.compareAndSet(false, true)) {
            // onAuthChanged collects auth events for as long as the process lives.
            CoroutineScope(Dispatchers.IO).launch { UtmCookieStore.onAuthChanged() }
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
