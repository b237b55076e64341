package coroutine

import datastore.AppScope

/** The string preference [key] of this scope, as [PreferenceKt.stringPreference] makes it. */
fun AppScope.stringPreference(key: String, defaultValue: String?, flag: Boolean): StringPreference =
    PreferenceKt.stringPreference(this, key, defaultValue, flag)
