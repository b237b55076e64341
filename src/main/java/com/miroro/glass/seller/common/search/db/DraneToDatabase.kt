package com.miroro.glass.seller.common.search.db

import android.content.Context
import androidx.room.RoomDatabase
import app.module3.ApiRegistry
import datastore.AppScope
import datastore.CallService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import seller.search.data.SearchHistoryDao

/**
 * Room-style database holding the seller search history; callers obtain it through getInstance
 * rather than constructing it.
 */
internal abstract class DraneToDatabase : RoomDatabase() {
  abstract fun getDao(): SearchHistoryDao

  companion object {
    /**
     * Volatile so the unlocked first read in getInstance sees an instance published by another
     * coroutine's thread.
     */
    @Volatile
    private var instance: DraneToDatabase? = null
    private val ioDispatcher = Dispatchers.IO
    private val mutex = Mutex()

    private suspend fun openDatabase(context: Context): DraneToDatabase {
      val builder = ApiRegistry.getPlatformApi(CallService::class.java)
        .openDatabase(
          context,
          DraneToDatabase::class.java,
          AppScope("DraneToDB")
        )
      // No migration is required: a schema change recreates the history store instead of failing.
      builder.fallbackToDestructiveMigration()
      // Write-ahead logging lets reads proceed while a write is in progress.
      builder.setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
      return builder.build()
    }

    // Double-checked under the mutex so the database is opened only once, on the IO dispatcher.
    suspend fun getInstance(context: Context): DraneToDatabase {
      return instance
        ?: mutex.withLock {
          instance
            ?: withContext(ioDispatcher) {
              openDatabase(context).also { instance = it }
            }
        }
    }
  }
}
