/*
 * Records one shown nudge of a type. It does this only when the feature is on, the device is
 * connected and the timing check passes. It then bumps the NudgeConfig counter and stores the
 * current time and an incremented count.
 */
package appupdate

import app.module3.ApiRegistry
import app.ui.state.ConnectionStateProvider
import app.nudge.NudgeConfig
import datastore.AppScope as NudgeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import graph.await

internal suspend fun AppUpdateApiImpl.recordNudge(nudgeType: NudgeType) {
    if (!isFeatureEnabled) return
    val handler = ApiRegistry.getApi(ConnectionStateProvider::class.java)
    // A null provider makes this comparison false, so nothing is recorded offline or without the
    // provider.
    if (handler?.isConnected() == true){
        // nudgeTimingCheck runs on the Dispatchers.IO dispatcher; its result decides whether this nudge is
        // counted.
        if (withContext(Dispatchers.IO){ nudgeTimingCheck(nudgeType) }) {
            // Without a NudgeConfig neither the counter nor the preferences change.
            val nudgeConfig = ApiRegistry.getApi(NudgeConfig::class.java) ?: return
            getLastNudgeCount(nudgeType)
            nudgeConfig.incrementCount()
            preferenceStore.await().edit()
                .putLong("pref_last_nudge_timestamp", System.currentTimeMillis())
                .putInt("pref_last_nudge_count", getLastNudgeCount(nudgeType) + 1)
                .apply()
        }
    }
}
