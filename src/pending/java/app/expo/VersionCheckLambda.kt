package app.expo

import app.analytics.events.AnalyticsTracker
import app.analytics.events.AsyncEvent
import app.flags.PlatformInfo
import app.module3.ApiRegistry
import appinfo.AppInfo
import kotlinx.coroutines.CoroutineScope

class VersionCheckLambda : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope)  {
    // A stored 0 means no level was recorded yet, so it is saved without logging.
    val  savedLevel = (AnalyticsVersionPrefs.lastVersionFlag.get() as Number).toInt()
    val  currentAPI = ApiRegistry.getPlatformApi(PlatformInfo::class.java).apiLevel

    if(savedLevel == 0) AnalyticsVersionPrefs.lastVersionFlag.set(currentAPI)
    else if(savedLevel != currentAPI ) {
      val  analyticsTracker =  ApiRegistry.getPlatformApi(AnalyticsTracker::class.java)

      analyticsTracker.track(
        AsyncEvent("update",
          "updateDate" to ApiRegistry.getPlatformApi(AppInfo::class.java).lastUpdateTime))

      // Storing the current level afterwards makes the event fire once per change.
      AnalyticsVersionPrefs.lastVersionFlag.set(currentAPI)
    }// else end

  }
}
