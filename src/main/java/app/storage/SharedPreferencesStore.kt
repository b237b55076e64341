package app.storage

import android.content.SharedPreferences
import datastore.DataStore
import graph.GraphClient
import graph.await

/**
 * SharedPreferencesStore - Wrapper for SharedPreferences providing async access.
 * The SharedPreferences instance is obtained through a suspending provider.
 */
class SharedPreferencesStore(
    /**
     * Suspend function to provide SharedPreferences instance
     */
    provider: suspend () -> SharedPreferences
) : DataStore {

    /**
     * Every read and edit goes through this delegate to obtain the SharedPreferences instance.
     */
    private val delegate = GraphClient(provider)

    /**
     * Retrieves a string value from SharedPreferences
     * @param key The preference key
     * @param default Default value if key not found
     * @return The stored string or default value
     */
    override suspend fun getString(key: String, default: String?): String? {
        val sharedPreferences = delegate.await()
        return sharedPreferences.getString(key, default)
    }

    /**
     * Retrieves a long value from SharedPreferences
     * @param key The preference key
     * @param default Default value if key not found
     * @return The stored long or default value
     */
    override suspend fun getLong(key: String, default: Long): Long {
        val sharedPreferences = delegate.await()
        return sharedPreferences.getLong(key, default)
    }

    /**
     * Retrieves a boolean value from SharedPreferences
     * @param key The preference key
     * @param default Default value if key not found
     * @return The stored boolean or default value
     */
    override suspend fun getBoolean(key: String, default: Boolean): Boolean {
        val sharedPreferences = delegate.await()
        return sharedPreferences.getBoolean(key, default)
    }

    /**
     * Edits SharedPreferences with a block operation, then applies the changes
     * @param block Operation block receiving DataStore.SessionEditor
     */
    override suspend fun edit(block: suspend (DataStore.SessionEditor) -> Unit) {
        val sharedPreferences = delegate.await()
        // One editor per edit call; all puts made by the block are batched into it.
        val editor = sharedPreferences.edit()
        val storeEditor = EditorWrapper(editor)
        // If the block throws, apply is never reached and none of its changes are written.
        block(storeEditor)
        // apply commits asynchronously in memory first; disk write completion is not awaited.
        editor.apply()
    }

    /**
     * Retrieves an integer value from SharedPreferences
     * @param key The preference key
     * @param default Default value if key not found
     * @return The stored integer or default value
     */
    override suspend fun getInt(key: String, default: Int): Int {
        val sharedPreferences = delegate.await()
        return sharedPreferences.getInt(key, default)
    }

    /**
     * Wrapper for SharedPreferences.Editor that implements DataStore.SessionEditor
     */
    class EditorWrapper(private val editor: SharedPreferences.Editor) : DataStore.SessionEditor {
        /**
         * Parameter order is value then key, reversed from SharedPreferences; putBoolean and
         * putString take key first.
         */
        override fun putInt(value: Int, key: String) {
            editor.putInt(key, value)
        }

        override fun putLong(value: Long, key: String) {
            editor.putLong(key, value)
        }

        override fun remove(key: String) {
            editor.remove(key)
        }

        override fun putBoolean(key: String, value: Boolean) {
            editor.putBoolean(key, value)
        }

        override fun putString(key: String, value: String?) {
            // A null value makes SharedPreferences remove the key.
            editor.putString(key, value)
        }
    }
}
