/*
 * Fetches shared preferences for the app update scope through the platform CallService.
 */
package appupdate

import app.module3.ApiRegistry
import datastore.CallService

suspend fun executeOnceCoroutine() =
    ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(AppUpdateScope.appUpdateScope)
