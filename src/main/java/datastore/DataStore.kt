package datastore

/**
 * Key-value store of one AppScope, as CallService hands it out: a preferences DataStore for plain
 * scopes (app.datastore.PreferenceStorageImpl), encrypted SharedPreferences for encrypted ones
 * (app.storage.SharedPreferencesStore). Reads fall back to the given default.
 */
interface DataStore {
    suspend fun getString(key: String, default: String?): String?

    suspend fun getLong(key: String, default: Long): Long?

    suspend fun getBoolean(key: String, default: Boolean): Boolean?

    suspend fun getInt(key: String, default: Int): Int?

    /** Runs [block] with an editor; its changes are written together. */
    suspend fun edit(block: suspend (SessionEditor) -> Unit)

    /** Changes made inside one [edit]. */
    interface SessionEditor {
        fun putInt(value: Int, key: String)

        fun putLong(value: Long, key: String)

        fun remove(key: String)

        fun putBoolean(key: String, value: Boolean)

        /** A null value removes the key. */
        fun putString(key: String, value: String?)
    }
}
