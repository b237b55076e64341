/*
 * Tracks which activities are resumed and publishes the top one, plus a lifecycle marker, through
 * state flows once registered as activity lifecycle callbacks. Resume adds the activity to an
 * insertion-ordered set and stop removes it, and both recompute currentActivity through
 * findTopActivity. findTopActivity returns the most recently added entry, or null while any
 * AuthActivity is in the set. lifecycleState is set to StartFunction.instance on resume and
 * EndFunction.instance on pause. Each created activity whose fragment manager is found also gets
 * TempoPreviewFragmentLifecycleCallbacks registered for its nested fragments.
 */
package app.activitytracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.miroro.glass.auth.ui.AuthBaseActivity as AuthActivity
import glass.platform.tempo.preview.support.TempoPreviewFragmentLifecycleCallbacks
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import viewutil.ContextExtensions

object ActivityTracker : Application.ActivityLifecycleCallbacks {

    // Activities that were resumed and not yet stopped
    private val resumedActivities = LinkedHashSet<WeakReference<Activity>>()

    // Flow to hold the last resumed activity, or null while an AuthActivity is resumed
    val currentActivity: MutableStateFlow<WeakReference<Activity>?> =
        MutableStateFlow(null)

    // Flow to hold the current lifecycle state
    val lifecycleState: MutableStateFlow<Any?> =
        MutableStateFlow(null)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ContextExtensions.findFragmentManager(activity)?.run {
            registerFragmentLifecycleCallbacks(TempoPreviewFragmentLifecycleCallbacks, true)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityResumed(activity: Activity) {
        // WeakReference compares by identity, so resuming the same activity twice adds two
        // entries; the stop handler removes every entry pointing to it.
        resumedActivities.add(WeakReference(activity))
        currentActivity.value = findTopActivity()
        lifecycleState.value = StartFunction.instance
    }

    override fun onActivityPaused(activity: Activity) {
        lifecycleState.value = EndFunction.instance
    }

    override fun onActivityStopped(activity: Activity) {
        resumedActivities.removeIf { it.get() == activity }
        currentActivity.value = findTopActivity()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }

    fun findTopActivity(): WeakReference<Activity>? {
        if (resumedActivities.isNotEmpty()) {
            // The scan covers the whole set, so an AuthActivity anywhere in it, not only the last
            // one, makes the result null.
            val authActivity = resumedActivities.firstOrNull { weakRef ->
                weakRef.get() is AuthActivity
            }
            // No top activity is reported while an AuthActivity is resumed
            return if (authActivity != null) null else resumedActivities.last()
        }
        return null
    }
}
