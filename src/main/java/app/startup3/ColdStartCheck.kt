package app.startup3

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import navigation.NavigationAction
import events.EventSource
import app.module3.ApiRegistry
import diagnostics2.Diagnostics
import app.startup7.AppInitializer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * onActivityPreCreated (added in API 29) will never be called prior to API 29,
 * so we also need to track create/destroy to make sure the activity count is right.
 */
internal class ColdStartCheck : AppInitializer, CoroutineScope {
  private val tag = "ShopApplication-Init-ColdStartCheck"
  override fun getTag() = tag
  override val coroutineContext = Dispatchers.Main + Diagnostics.forOwner(EventSource.PLATFORM, tag)
  /**
   * Registers the counter before launching, so activities created before the queued check runs are
   * already counted.
   */
  override fun initialize(application: Application) = with(ActivityCounter()) {
    application.registerActivityLifecycleCallbacks(this)
    // Launched on the main dispatcher, so this body runs only after the current main-thread work,
    // including any activity creation, has finished.
    launch {
      // No activity has been created by the time this runs on the main thread.
      if (activityCount <= 0) {
        ApiRegistry.get(NavigationAction::class.java)?.perform()
      }
    }
    Unit
  }

  /**
   * Counts live activities; on API 29 and later creation is counted in the pre-created callback,
   * below that in onActivityCreated, so each activity counts once.
   */
  private class ActivityCounter : Application.ActivityLifecycleCallbacks {
    var activityCount = 0
      private set

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
      // Guard against double counting if this callback is ever delivered below API 29.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        activityCount++
      }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        activityCount++
      }
    }

    override fun onActivityDestroyed(activity: Activity) {
      // Destruction is counted on every API level, keeping the count balanced with either creation
      // path.
      activityCount--
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
  }
}
