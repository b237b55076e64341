/*
 * Stores and reads callout counters and callout page records in a Room database, mapping cursor
 * rows into CalloutEntity and CalloutPage objects or into Int counts. Inserts go through the
 * insert adapters and return the new row id, while deletes bind arguments into a shared adapter
 * statement and run it. All writes pass true to CoroutinesRoom.execute so they run inside a
 * transaction, and reads pass false with a CancellationSignal. Inherited multi-step RecordSyncer
 * operations are rerun within database.withTransaction so their steps commit or roll back
 * together. Every adapter and query uses the one database instance passed to the constructor.
 */
package app.callout

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import glass.platform.inappmessaging.callout.CalloutDatabase_Impl
import java.util.concurrent.Callable

public class CalloutDaoImpl2(
  database: CalloutDatabase_Impl,
) : RecordSyncer() {
  /**
   * Held as RoomDatabase, and every adapter below is built on this same instance, so the
   * transactions opened here cover their statements.
   */
  @JvmField
  internal val database: RoomDatabase = database

  /**
   * Its insertAndReturnId result is the row id that updateCounter returns.
   */
  @JvmField
  internal val calloutInsertAdapter: CalloutInsertAdapter =
      CalloutInsertAdapter(database)

  /**
   * Its insertAndReturnId result is the row id that saveRecord returns.
   */
  @JvmField
  internal val calloutPageInsertAdapter: CalloutPageInsertAdapter =
      CalloutPageInsertAdapter(database)

  /**
   * Its statement takes one Long argument, which loadBlock binds at position 1.
   */
  @JvmField
  internal val calloutPageUpdateAdapter: CalloutPageDeleteOlderQuery =
      CalloutPageDeleteOlderQuery(database)

  /**
   * Its statement takes two strings, calloutId at position 1 and pageId at position 2, which
   * deleteRecord binds.
   */
  @JvmField
  internal val calloutPageDeleteAdapter: CalloutPageDeleteQuery =
      CalloutPageDeleteQuery(database)

  /**
   * Passing true makes CoroutinesRoom run the insert inside a transaction, and the Long comes
   * straight from the adapter.
   */
  public override suspend fun updateCounter(calloutEntity: CalloutEntity): Long =
      CoroutinesRoom.execute(database, true, object : Callable<Long> {
    public override fun call(): Long {
      val _result: Long = calloutInsertAdapter.insertAndReturnId(calloutEntity)
      return _result
    }
  })

  public override suspend fun saveRecord(calloutPage: CalloutPage): Long =
      CoroutinesRoom.execute(database, true, object : Callable<Long> {
    public override fun call(): Long {
      val _result: Long = calloutPageInsertAdapter.insertAndReturnId(calloutPage)
      return _result
    }
  })

  public override suspend fun deleteRecord(calloutId: String, pageId: String) {
    CoroutinesRoom.execute(database, true, object : Callable<Unit> {
      public override fun call() {
        // The adapter owns this statement, so the outer finally hands it back by release whether
        // the delete succeeds or throws.
        val _stmt: SupportSQLiteStatement = calloutPageDeleteAdapter.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, calloutId)
        _argIndex = 2
        _stmt.bindString(_argIndex, pageId)
        try {
          // setTransactionSuccessful is reached only if executeUpdateDelete returns, so a throw
          // makes endTransaction roll the delete back.
          database.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
          } finally {
            database.endTransaction()
          }
        } finally {
          calloutPageDeleteAdapter.release(_stmt)
        }
      }
    })
  }

  public override suspend fun loadBlock(timestamp: Long) {
    CoroutinesRoom.execute(database, true, object : Callable<Unit> {
      public override fun call() {
        // The statement is acquired and bound before the transaction begins, and it is released
        // after the transaction ends.
        val _stmt: SupportSQLiteStatement = calloutPageUpdateAdapter.acquire()
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, timestamp)
        try {
          database.beginTransaction()
          try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
          } finally {
            database.endTransaction()
          }
        } finally {
          calloutPageUpdateAdapter.release(_stmt)
        }
      }
    })
  }

  // The transactional methods below run the base implementation inside a database transaction.
  public override suspend fun pushRecord(calloutId: String, pageId: String) {
    database.withTransaction {
      super.pushRecord(calloutId, pageId)
    }
  }

  public override suspend fun syncRange(
    calloutId: String,
    pageId: String,
    timestamp: Long,
    timeGap: Long,
  ) {
    database.withTransaction {
      super.syncRange(calloutId, pageId, timestamp, timeGap)
    }
  }

  /**
   * The Int produced by the base call is returned only after withTransaction has committed.
   */
  public override suspend fun diffCount(
    calloutId: String,
    pageId: String,
    timestamp: Long,
    timeGap: Long,
  ): Int = database.withTransaction {
    super.diffCount(calloutId, pageId, timestamp, timeGap)
  }

  public override suspend fun resetRecord(calloutId: String, pageId: String) {
    database.withTransaction {
      super.resetRecord(calloutId, pageId)
    }
  }

  public override suspend fun measureLag(
    calloutId: String,
    pageId: String,
    timestamp: Long,
    timeGap: Long,
  ): Int {
    return database.withTransaction {
      super.measureLag(calloutId, pageId, timestamp, timeGap)
    }
  }

  public override suspend fun fetchCount(pageId: String, timestamp: Long): Int {
    // The count covers rows for this page across all callouts, and the comparison is strict:
    // fetchCount("home", 1000) skips a row viewed at exactly 1000 but counts one viewed at 1001.
    val _sql: String = "select count(*) from calloutpage where pageId = ? and viewedTimestamp > ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, pageId)
    _argIndex = 2
    _statement.bindLong(_argIndex, timestamp)
    // Passing false means the read opens no transaction, and the CancellationSignal lets a
    // cancelled coroutine cancel the running query.
    return CoroutinesRoom.execute(database, false, CancellationSignal(), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _result: Int
          // count(*) always yields one row, so the 0 branch only covers an empty cursor.
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          // The pooled query object is released after the cursor closes, on both the success path
          // and the error path.
          _statement.release()
        }
      }
    })
  }

  public override suspend fun loadCounter(calloutId: String): CalloutEntity? {
    // Only the first matching row is mapped, and any further rows are ignored.
    val _sql: String = "select * from callout where calloutId= ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, calloutId)
    return CoroutinesRoom.execute(database, false, CancellationSignal(), object : Callable<CalloutEntity?> {
      public override fun call(): CalloutEntity? {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          // These lookups throw before any row is read if the result lacks a column, and the
          // spelling "dislayCount" must match the table.
          val _columnIndexOfCalloutId: Int = getColumnIndexOrThrow(_cursor, "calloutId")
          val _columnIndexOfDislayCount: Int = getColumnIndexOrThrow(_cursor, "dislayCount")
          val _result: CalloutEntity?
          if (_cursor.moveToFirst()) {
            val _tmpCalloutId: String
            _tmpCalloutId = _cursor.getString(_columnIndexOfCalloutId)
            val _tmpDislayCount: Int
            _tmpDislayCount = _cursor.getInt(_columnIndexOfDislayCount)
            // Constructor argument order must match the CalloutEntity constructor: id, display.
            _result = CalloutEntity(_tmpCalloutId,_tmpDislayCount)
          } else {
            // A callout with no row yields null rather than a default entity.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun findRecord(calloutId: String, pageId: String): CalloutPage? {
    val _sql: String = "select * from calloutpage where calloutId = ? and pageId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, calloutId)
    _argIndex = 2
    _statement.bindString(_argIndex, pageId)
    // The read runs outside a transaction, and cancellation of the coroutine reaches the query
    // through the signal.
    return CoroutinesRoom.execute(database, false, CancellationSignal(), object : Callable<CalloutPage?> {
      public override fun call(): CalloutPage? {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _columnIndexOfCalloutId: Int = getColumnIndexOrThrow(_cursor, "calloutId")
          // The value from the primaryKey column becomes the timestamp that is passed as the last
          // constructor argument.
          val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_cursor, "primaryKey")
          val _columnIndexOfPageId: Int = getColumnIndexOrThrow(_cursor, "pageId")
          val _columnIndexOfViewedTimestamp: Int = getColumnIndexOrThrow(_cursor, "viewedTimestamp")
          val _columnIndexOfDismissed: Int = getColumnIndexOrThrow(_cursor, "dismissed")
          val _result: CalloutPage?
          if (_cursor.moveToFirst()) {
            val _tmpCalloutId: String
            _tmpCalloutId = _cursor.getString(_columnIndexOfCalloutId)
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_columnIndexOfTimestamp)
            val _tmpPageId: String
            _tmpPageId = _cursor.getString(_columnIndexOfPageId)
            val _tmpViewedTimestamp: Long
            _tmpViewedTimestamp = _cursor.getLong(_columnIndexOfViewedTimestamp)
            val _tmpDismissed: Int
            // dismissed is stored as an integer, and any nonzero value maps to true: 0 becomes
            // false, while 1 or 2 become true.
            _tmpDismissed = _cursor.getInt(_columnIndexOfDismissed)
            // The argument order differs from the column order: pageId, viewedTimestamp,
            // calloutId, dismissed, then the primaryKey value.
            _result = CalloutPage(_tmpPageId,_tmpViewedTimestamp,_tmpCalloutId,_tmpDismissed != 0,_tmpTimestamp)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun countLocal(calloutId: String): Int {
    // Returns the stored display count, and a missing callout returns 0, which callers cannot tell
    // apart from a stored count of 0.
    val _sql: String = "select dislayCount from callout where calloutId = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, calloutId)
    return CoroutinesRoom.execute(database, false, CancellationSignal(), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            // Column 0 is the only selected column, dislayCount.
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun countRows(
    calloutId: String,
    pageId: String,
    timestamp: Long,
  ): Int {
    // Only undismissed rows newer than the timestamp count. With timestamp 500, a row viewed at
    // 600 with dismissed 0 counts, but rows viewed at 500 or rows with dismissed 1 do not.
    val _sql: String = "select count(*) from calloutpage where calloutId = ? and pageId = ? and dismissed = 0 and viewedTimestamp > ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 3)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, calloutId)
    _argIndex = 2
    _statement.bindString(_argIndex, pageId)
    _argIndex = 3
    _statement.bindLong(_argIndex, timestamp)
    // Three arguments are bound before execution, in placeholder order: calloutId, pageId,
    // timestamp.
    return CoroutinesRoom.execute(database, false, CancellationSignal(), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun measureGap(
    calloutId: String,
    pageId: String,
    timestamp: Long,
    timeGap: Long,
  ): Int = database.withTransaction {
    super.measureGap(calloutId, pageId, timestamp, timeGap)
  }

  /**
   * The Int count from the query.
   */
  public override suspend fun fetchTotal(timestamp: Long): Int {
    // Counts rows across every callout and page viewed strictly after the timestamp.
    val _sql: String = "select count(*) from calloutpage where viewedTimestamp > ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, timestamp)
    // The count runs without a transaction, so it reflects whatever is committed when the query
    // executes.
    return CoroutinesRoom.execute(database, false, CancellationSignal(), object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
          val _result: Int
          if (_cursor.moveToFirst()) {
            val _tmp: Int
            _tmp = _cursor.getInt(0)
            _result = _tmp
          } else {
            _result = 0
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
