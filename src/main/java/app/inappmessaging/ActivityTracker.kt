/*
 * Tracks started activities through lifecycle callbacks. Each started BaseActivity that is not an
 * UntrackedActivity is stored as a weak reference, and a stop removes every reference to that
 * activity. After each change, the newest remaining reference is published to activeActivity. The
 * OverlayLifecycleListener from ApiRegistry is told of the start or stop.
 */
package app.inappmessaging

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.message.UntrackedActivity
import app.module3.ApiRegistry
import app.fendefen.OverlayLifecycleListener
import glass.platform.android.components.container.BaseActivity
import kotlinx.coroutines.flow.MutableStateFlow
import java.lang.ref.WeakReference

object ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Null until the first tracked start, and null again once every tracked activity has stopped.
     */
    val activeActivity = MutableStateFlow<WeakReference<Activity>?>(null)

    @JvmField
    val activities = LinkedHashSet<WeakReference<Activity>>()

    override fun onActivityStarted(activity: Activity) {
        if (activity is UntrackedActivity) return
        (activity as? BaseActivity)?.let { baseActivity ->
            activities.add(WeakReference(baseActivity))
            // WeakReference uses identity equality, so each start adds a new entry, and lastOrNull
            // is the most recently added one.
            activeActivity.value = activities.lastOrNull()
            ApiRegistry.requireApi(OverlayLifecycleListener::class.java).onActivityStarted(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStopped(activity: Activity) {
        // Removal compares referents, so it also drops duplicate entries left by repeated starts.
        // Unlike the start path, this one has no UntrackedActivity or BaseActivity check.
        activities.removeIf { it.get() == activity }
        activeActivity.value = activities.lastOrNull()
        ApiRegistry.requireApi(OverlayLifecycleListener::class.java).onActivityStopped(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /** Matches a tracked reference whose referent is the given activity (the removal test above). */
    class ActivityMatcher(private val activity: Activity) : (WeakReference<Activity>) -> Boolean {
        override fun invoke(reference: WeakReference<Activity>): Boolean = reference.get() == activity
    }
}
