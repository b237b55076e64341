package featureappupdate

import datastore.AppScope

/**
 * The app-update feature module: when one is registered, it shows the forced and nudged updates
 * in place of the built-in screens.
 */
interface FeatureAppUpdateModule {
    fun launchForceUpdate()

    suspend fun launchNudgeUpdate(scopeId: AppScope, configId: String)
}
