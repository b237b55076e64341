/*
 * Persists push-registration state: the app version and a registered flag go in the scope's shared
 * preferences, and the token goes in a separately loaded store. Each is fetched through
 * ApiRegistry on every call rather than cached.
 */
package registration

import android.content.SharedPreferences
import datastore.CallService
import app.push.PushKeys
import app.module3.ApiRegistry

object PreferenceStore {
    suspend fun getAppVersion(): String? = getPreferences().getString("app_version", null)

    // The registered token lives in a separate preferences store, the scope's encrypted one; while
    // that can't be opened there is no token to read or write.
    suspend fun getRegisteredToken(): String? = ApiRegistry.getPlatformApi(CallService::class.java).loadPreferences(PushKeys.scope)?.getString("registered_token", null)

    /**
     * Defaults to false when the flag has never been written.
     */
    suspend fun isUserRegistered(): Boolean = getPreferences().getBoolean("is_user_registered_flag", false)

    /**
     * apply() writes to disk in the background, while later reads see the new value at once.
     */
    suspend fun setAppVersion(appVersion: String?) {
        val edit = getPreferences().edit()
        edit.putString("app_version", appVersion)
        edit.apply()
    }

    suspend fun setUserRegistered(isRegistered: Boolean) {
        val edit = getPreferences().edit()
        edit.putBoolean("is_user_registered_flag", isRegistered)
        edit.apply()
    }

    /**
     * When the store can't be loaded, the write is dropped without any signal to the caller.
     */
    suspend fun setRegisteredToken(token: String?) {
        val edit = ApiRegistry.getPlatformApi(CallService::class.java).loadPreferences(PushKeys.scope)?.edit() ?: return
        edit.putString("registered_token", token)
        edit.apply()
    }

    private suspend fun getPreferences(): SharedPreferences = ApiRegistry.getPlatformApi(CallService::class.java).getSharedPrefs(PushKeys.scope)
}
