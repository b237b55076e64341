package app.activitytracker

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Matches a tracked activity reference by its referent, so a reference whose activity was already
 * collected never matches.
 */
class ActivityMatcher(private val activity: Activity) : (WeakReference<Activity>) -> Boolean {
    override fun invoke(reference: WeakReference<Activity>): Boolean = reference.get() == activity
}
