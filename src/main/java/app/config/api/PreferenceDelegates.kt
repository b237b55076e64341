/*
 * Builds ConfigProperty readers that each look up one typed value by key in a ConfigApi, with a
 * fallback default. The int and long builders take the default before the key; the others take the
 * key first.
 */
package app.config.api

import scan.engine.ConfigProperty

inline fun intPreference(defaultValue: Int, key: String): ConfigProperty<Int> =
    ConfigProperty { api: ConfigApi -> api.getInt(key, defaultValue) }

inline fun longPreference(defaultValue: Long, key: String): ConfigProperty<Long> =
    ConfigProperty { api: ConfigApi -> api.getLong(key, defaultValue) }

inline fun floatPreference(key: String, defaultValue: Float): ConfigProperty<Float> =
    ConfigProperty { api: ConfigApi -> api.getFloat(key, defaultValue) }

inline fun stringPreference(key: String, defaultValue: String): ConfigProperty<String> =
    ConfigProperty { api: ConfigApi -> api.getString(key, defaultValue) }

/**
 * Here the default is chosen only when the lookup returns null.
 */
inline fun stringListPreference(key: String, defaultValue: List<String>): ConfigProperty<List<String>> =
    ConfigProperty { api: ConfigApi -> api.getStringList(key) ?: defaultValue }

inline fun booleanPreference(key: String, defaultValue: Boolean): ConfigProperty<Boolean> =
    ConfigProperty { api: ConfigApi -> api.getBoolean(key, defaultValue) }
