package app.fcm

import androidx.core.content.edit
import app.push.OtpViewModel
import app.module3.ApiRegistry
import datastore.CallService

/**
 * Holds the Firebase token in the preferences file named by OtpViewModel.preferencesKey, under
 * "fcm_token".
 */
object TokenStore {
    suspend fun getToken(): String? {
        return ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(OtpViewModel.preferencesKey).getString("fcm_token", null)
    }

    /**
     * A null token is written as null, so getToken then returns null.
     */
    suspend fun saveToken(token: String?) {
        val services = ApiRegistry.getPlatformApi(CallService::class.java)
        services.getSharedPrefs(OtpViewModel.preferencesKey).edit {
            putString("fcm_token", token)
        }
    }
}
