package datastore

import android.content.Context
import android.content.SharedPreferences
import androidx.room.RoomDatabase
import app.module3.EagerInitApi
import app.module3.PlatformApi
import datastore.DataStore

/**
 * The app's local storage, per AppScope: plain and encrypted preferences, data stores and
 * encrypted Room databases. LocalStorageModule registers LocalStorage for it. An eager api: the
 * storage module is started at app start, since other modules' work reads it from background
 * threads, where a module that is not started yet would wait for the main thread.
 */
interface CallService : PlatformApi, EagerInitApi {
    val namespace: String

    /** A builder for the scope's encrypted Room database of class [klass]. */
    suspend fun <T : RoomDatabase> openDatabase(context: Context, klass: Class<T>, name: AppScope): RoomDatabase.Builder<T>

    /** Runs [block]; a corrupted database is cleaned up and the block run once more. */
    suspend fun <T> runWithCleanup(block: suspend () -> T): T

    /** The scope's encrypted preferences. */
    suspend fun loadPreferences(name: AppScope): SharedPreferences?

    /** The scope's plain preferences. */
    suspend fun getSharedPrefs(name: AppScope): SharedPreferences

    suspend fun getDatabaseHolder(name: AppScope, encrypted: Boolean): DataStore

    /** Like getDatabaseHolder, but opens the store only when it is first read. */
    fun observeDatabase(name: AppScope, encrypted: Boolean): DataStore
}
