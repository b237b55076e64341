package app.auth2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** Follows the app's resumed activity, so that a flow can wait until one is in front. */
class ActivityWaiter(application: Application) : Application.ActivityLifecycleCallbacks {
    private val resumed = MutableStateFlow<Activity?>(null)

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /** The activity in front, once there is one. */
    suspend fun awaitActivity(): Activity = resumed.filterNotNull().first()

    override fun onActivityResumed(activity: Activity) {
        resumed.value = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumed.value === activity) resumed.value = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
