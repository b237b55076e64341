/*
 * Stores and reads objects as JSON strings in a SharedPreferences loaded from CallService with the
 * given AppScope. Each call loads the preferences afresh. If loading throws
 * GeneralSecurityException or ProviderException, writes and removals do nothing and reads give
 * null. Moshi, with an RFC 3339 Date adapter, converts objects both ways.
 */
package calvitra.prefs

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import android.content.SharedPreferences
import app.module3.ApiRegistry
import com.squareup.moshi.Moshi
import logging.Logger3
import datastore.AppScope
import datastore.CallService
import java.security.GeneralSecurityException
import java.security.ProviderException
import java.util.Date

class SharedPreferencesRepository(
    private val masterKey: AppScope,
) {

    private val gson: Moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()

    private suspend fun getPreferences(): SharedPreferences? {
        return try {
            ApiRegistry.getApi(CallService::class.java).loadPreferences(masterKey)
        } catch (e: GeneralSecurityException) {
            null
        } catch (e: ProviderException) {
            null
        }
    }

    suspend fun <T> putObject(key: String, objectValue: T, objectType: Class<T>) {
        val preferences = getPreferences() ?: return
        val editor: SharedPreferences.Editor = preferences.edit()
        // A serialization failure is logged and swallowed; apply still runs with no change, so the
        // key keeps its old value.
        runCatching {
            editor.putString(key, gson.adapter(objectType).nullSafe().toJson(objectValue))
        }.onFailure {
            Logger3.log("SellerCommonSharedPreferencesRepository", "putObject Failed", null)
        }
        editor.apply()
    }

    suspend fun removeObject(key: String) {
        val preferences = getPreferences() ?: return
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.remove(key)
        editor.apply()
    }

    suspend fun <T> getObject(key: String, objectType: Class<*>): T {
        val preferences = getPreferences() ?: return null as T
        // Any exception while reading or parsing becomes null instead of propagating.
        return runCatching {
            val objectString = preferences.getString(key, "")
            objectString?.let {
                gson.adapter(objectType).nullSafe().fromJson(objectString) as T
            }
        }.getOrNull() as T
    }
}
