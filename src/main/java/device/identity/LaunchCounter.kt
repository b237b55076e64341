/*
 * Stores the launch count reported by the registered AppInfo under the launchNumber preference.
 */
package device.identity

import appinfo.AppInfo
import app.appinfo.AppInfoConfig
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import datastore.CallService
import app.module3.ApiRegistry

class LaunchCounter : LaunchTracker {

    private val mutex = Mutex()

    override suspend fun track() {
        // The lock stops two concurrent track calls from reading the same count before either one
        // writes it back.
        mutex.withLock {
            val api = ApiRegistry.getPlatformApi(CallService::class.java)
            val prefs = api.loadPreferences(AppInfoConfig.DEFAULT)
            val appInfo = ApiRegistry.getPlatformApi(AppInfo::class.java)
            val currLaunchNumber = appInfo.launchCount
            prefs?.edit()?.putInt("launchNumber", currLaunchNumber)?.apply()
        }
    }
}
