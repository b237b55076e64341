package app.fcm

import androidx.core.content.edit
import app.push.PushKeys
import app.module3.ApiRegistry
import datastore.CallService

/**
 * Holds the Firebase token in the preferences file named by PushKeys.scope, under
 * "fcm_token".
 */
object TokenStore {
    suspend fun getToken(): String? {
        return ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(PushKeys.scope).getString("fcm_token", null)
    }

    /**
     * A null token is written as null, so getToken then returns null.
     */
    suspend fun saveToken(token: String?) {
        val services = ApiRegistry.getPlatformApi(CallService::class.java)
        services.getSharedPrefs(PushKeys.scope).edit {
            putString("fcm_token", token)
        }
    }
}
