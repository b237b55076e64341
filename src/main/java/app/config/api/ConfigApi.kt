package app.config.api

import app.module3.PlatformApi
import kotlinx.coroutines.flow.Flow

/**
 * Remote config values by dot-separated key. The typed getters fall back to the given default when
 * a key is missing or its value can't be read as the asked type; the observe calls emit the current
 * value and then every change of it.
 */
interface ConfigApi : PlatformApi {
    fun getBoolean(key: String, default: Boolean): Boolean

    fun getInt(key: String, default: Int): Int

    fun getLong(key: String, default: Long): Long

    fun getFloat(key: String, default: Float): Float

    fun getString(key: String, default: String): String

    /** The value as text, or null when the key is missing. */
    fun readString(key: String): String?

    /** The value as a list of strings, or null when the key is missing. */
    fun getStringList(key: String): List<String>?

    fun observeBoolean(key: String, default: Boolean): Flow<Boolean>

    fun observeFloat(key: String, default: Float): Flow<Float>
}
