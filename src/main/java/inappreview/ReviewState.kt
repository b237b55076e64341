/*
 * Remembers the app version the review was last shown on, in a string preference under this scope,
 * and compares it with the current version.
 */
package inappreview

import datastore.AppScope
import app.module3.ApiRegistry
import app.flags.PlatformInfo
import appinfo.AppInfo
import coroutine.PreferenceKt.stringPreference

class ReviewState(
    name: String
) : AppScope(name) {

    companion object {

        val instance =
            ReviewState(
                "glass.platform.inappreview"
            )

        val lastShownVersionKey =
            stringPreference(instance, "lastShownAppVersion", null, false)
    }

    /**
     * With nothing stored, the null value differs from any non-null current version, so the first
     * check returns true.
     */
    suspend fun hasVersionChanged(): Boolean = lastShownVersionKey.get() !=
            ApiRegistry.getPlatformApi(AppInfo::class.java)
                .appVersion
}
