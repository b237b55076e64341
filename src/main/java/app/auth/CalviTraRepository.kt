/*
 * Stores session and profile models as JSON strings in the calviTra preference store, reads them
 * back with Moshi adapters, and deletes them on request. Each load and save builds its own Moshi
 * instance, so the prefs field is the only state the methods share. Loads turn any parsing
 * exception into a null result. Saves log failures instead of throwing them, so no failure reaches
 * the caller.
 */
package app.auth

import com.squareup.moshi.internal.Util
import com.miroro.glass.seller.auth.api.model.AuthSessionInfo
import com.miroro.glass.seller.auth.api.model.ProfileInfo
import com.squareup.moshi.Moshi
import logging.Logger3
import seller.auth.PreferenceStores
import calvitra.prefs.SharedPreferencesRepository
import apollo.network.CoroutineCatching.runCatchingSuspend

class CalviTraRepository {
    /**
     * Backed by PreferenceStores.calviTra; the "auth", "profile" and "session" keys all live in
     * this one store.
     */
    private val prefs = SharedPreferencesRepository(PreferenceStores.calviTra)

    /**
     * Deletes the auth, profile and session entries and returns nothing, so a later
     * loadSessionInfo or loadProfileInfo has no stored JSON to parse.
     */
    suspend fun loadAuthState() {
        prefs.removeObject("auth")
        prefs.removeObject("profile")
        prefs.removeObject("session")
    }

    suspend fun loadSessionInfo(): AuthSessionInfo? {
        val json = prefs.getObject<String?>("session", String::class.java)
        val mapper = Moshi.Builder().build()
        // Any exception thrown while parsing, such as one caused by malformed JSON, is caught here
        // and turned into a null result.
        return try {
            mapper.adapter<AuthSessionInfo>(AuthSessionInfo::class.java, Util.NO_ANNOTATIONS).fromJson(json)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun loadProfileInfo(): ProfileInfo? {
        val mapper = Moshi.Builder().build()
        val json = prefs.getObject<String?>("profile", String::class.java)
        return try {
            mapper.adapter<ProfileInfo>(ProfileInfo::class.java, Util.NO_ANNOTATIONS, null).fromJson(json)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Failures while serializing or storing are logged under the "CalviTraPreference" tag and
     * not rethrown, so callers cannot tell if the save happened.
     */
    suspend fun saveSessionInfo(info: AuthSessionInfo) {
        runCatchingSuspend(
            function = {
                val adapter = Moshi.Builder().build().adapter<AuthSessionInfo>(AuthSessionInfo::class.java, Util.NO_ANNOTATIONS)
                val json = adapter.toJson(info)
                prefs.putObject("session", json, String::class.java)
            },
            onError = { e: Exception ->
                Logger3.error("CalviTraPreference", "saveSessionInfo " + e.message, null)
            }
        )
    }

    suspend fun saveProfileInfo(info: ProfileInfo) {
        val mapper = Moshi.Builder().build()
        runCatchingSuspend(
            function = {
                val adapter = mapper.adapter<ProfileInfo>(ProfileInfo::class.java, Util.NO_ANNOTATIONS)
                val json = adapter.toJson(info)
                prefs.putObject("profile", json, String::class.java)
            },
            onError = { e: Exception ->
                Logger3.error("CalviTraPreference", "saveProfileInfo " + e.message, null)
            }
        )
    }
}
