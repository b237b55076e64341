/*
 * Stores analytics event batches and their events in a Room database, backing the BatchCache
 * operations with SQL. Simple reads and writes run here directly, through pooled queries or the
 * shared statements and adapters built in the constructor and reused on every call. The compound
 * operations (append, rotate, close, set params, lock) run the inherited BatchCache logic inside
 * one database transaction, so its steps commit or roll back together. listBatches and size share
 * one filter, complete=1 and lockedBy is null, so they always see the same set of batches.
 */
package analytics.batch;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import glass.platform.analytics.obvetro.db.EventDatabase_Impl;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public final class BatchDao extends BatchCache {

    /**
     * Writes new batch rows; it gets this DAO so it can reach converters when turning params into
     * JSON.
     */
    public final BatchInsertAdapter batchInsertAdapter;

    /**
     * Turns the stored params text back into a map in every method that builds a BatchRecord from
     * a cursor.
     */
    public final BatchJson converters = BatchJson.INSTANCE;

    /**
     * Every query, statement and transaction in this class goes through this database.
     */
    public final RoomDatabase database;

    /**
     * Overwrites a whole batch row matched by uid; like the insert adapter, it reaches converters
     * through this DAO.
     */
    public final BatchUpdateAdapter batchUpdateAdapter;

    public final EventInsertAdapter eventInsertAdapter;

    /**
     * Reused across calls through acquire and release instead of compiling the SQL each time.
     */
    public final ClearLocksQuery clearLocksQuery;

    public final DeleteBatchQuery deleteBatchQuery;

    /**
     * Each helper compiles its SQL against this database; passing this lets the two batch adapters
     * serialize params through converters.
     */
    public BatchDao(EventDatabase_Impl database) {
        this.database = database;
        this.batchInsertAdapter = new BatchInsertAdapter(database, this);
        this.eventInsertAdapter = new EventInsertAdapter(database);
        this.batchUpdateAdapter = new BatchUpdateAdapter(database, this);
        this.clearLocksQuery = new ClearLocksQuery(database);
        this.deleteBatchQuery = new DeleteBatchQuery(database);
    }

    /**
     * If the inherited append throws, setTransactionSuccessful is skipped and endTransaction rolls
     * back every write it made; transactions that insertEvent or updateBatch open inside it nest
     * in this one.
     */
    @Override // analytics.batch.BatchCache
    public final boolean tryAppend(BatchEvent batchEvent, int maxBatchEvents, int maxBatchBytes) {
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            boolean retVal$iv = super.tryAppend(batchEvent, maxBatchEvents, maxBatchBytes);
            database.setTransactionSuccessful();
            return retVal$iv;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same transaction wrapper as tryAppend, here around the inherited rotation to nextBatch.
     */
    @Override // analytics.batch.BatchCache
    public final BatchRecord rotateBatch(BatchRecord nextBatch) {
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            BatchRecord retVal$iv = super.rotateBatch(nextBatch);
            database.setTransactionSuccessful();
            return retVal$iv;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same transaction wrapper, so closing the current batch and any writes it triggers land
     * together or not at all.
     */
    @Override // analytics.batch.BatchCache
    public final BatchRecord closeCurrentBatch() {
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            BatchRecord retVal$iv = super.closeCurrentBatch();
            database.setTransactionSuccessful();
            return retVal$iv;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same transaction wrapper, around the inherited params update.
     */
    @Override // analytics.batch.BatchCache
    public final BatchRecord setParams(Map<String, ? extends Object> batchParams) {
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            BatchRecord retVal$iv = super.setParams(batchParams);
            database.setTransactionSuccessful();
            return retVal$iv;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes the batch row with this uid; if no row matches, nothing is deleted and no error is
     * raised. This statement touches only the batch table.
     */
    @Override // analytics.batch.BatchCache
    public final void deleteBatch(long batchId) {
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        DeleteBatchQuery sharedStmt = this.deleteBatchQuery;
        // The shared statement is returned in the outer finally, so it goes back even if the
        // delete or the transaction throws.
        SupportSQLiteStatement acquire = sharedStmt.acquire();
        acquire.bindLong(1, batchId);
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStmt.release(acquire);
        }
    }

    @Override // analytics.batch.BatchCache
    public final BatchRecord getBatch(long batchId) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Takes a pooled query sized for one argument; the finally block closes the cursor and
        // then releases the query back to the pool.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("select * from batch where uid= ?", 1);
        acquire.bindLong(1, batchId);
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        Cursor query$default = DBUtil.query(database, acquire, false);
        try {
            // Columns are looked up by name, so the mapping does not depend on the column order of
            // select *; a missing column throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query$default, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query$default, "complete");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query$default, "retries");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query$default, "params");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query$default, "totalSize");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query$default, "lockedBy");
            BatchRecord batchRecord = null;
            // No row with this uid leaves batchRecord null, which is what the method returns.
            if (query$default.moveToFirst()) {
                long j = query$default.getLong(columnIndexOrThrow);
                // SQLite has no boolean type: the 1 or 0 the adapters store reads back as true or
                // false.
                boolean z = query$default.getInt(columnIndexOrThrow2) != 0;
                int i = query$default.getInt(columnIndexOrThrow3);
                String string = query$default.getString(columnIndexOrThrow4);
                this.converters.getClass();
                // lockedBy is checked with isNull, so an unlocked batch yields a null owner.
                batchRecord = new BatchRecord(j, z, i, BatchJson.fromJson2(string), query$default.getInt(columnIndexOrThrow5), query$default.isNull(columnIndexOrThrow6) ? null : query$default.getString(columnIndexOrThrow6));
            }
            return batchRecord;
        } finally {
            query$default.close();
            acquire.release();
        }
    }

    /**
     * Returns complete, unlocked batches in ascending uid, at most maxResults of them. Example:
     * rows uid 3 (complete, unlocked), 5 (complete, locked), 7 (complete, unlocked) and 9 (open)
     * give [3] for maxResults 1 and [3, 7] for 10; if none match, the list is empty.
     */
    @Override // analytics.batch.BatchCache
    public final ArrayList listBatches(int maxResults) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("select * from batch where complete=1 and lockedBy is null order by uid asc limit ?", 1);
        acquire.bindLong(1, maxResults);
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        Cursor query$default = DBUtil.query(database, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query$default, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query$default, "complete");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query$default, "retries");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query$default, "params");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query$default, "totalSize");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query$default, "lockedBy");
            // Sized from the cursor's row count so the list never has to grow while filling.
            ArrayList arrayList = new ArrayList(query$default.getCount());
            while (query$default.moveToNext()) {
                long j = query$default.getLong(columnIndexOrThrow);
                boolean z = query$default.getInt(columnIndexOrThrow2) != 0;
                int i = query$default.getInt(columnIndexOrThrow3);
                String string = query$default.getString(columnIndexOrThrow4);
                this.converters.getClass();
                arrayList.add(new BatchRecord(j, z, i, BatchJson.fromJson2(string), query$default.getInt(columnIndexOrThrow5), query$default.isNull(columnIndexOrThrow6) ? null : query$default.getString(columnIndexOrThrow6)));
            }
            return arrayList;
        } finally {
            query$default.close();
            acquire.release();
        }
    }

    /**
     * An open batch is one with complete=0; this returns null when there is none.
     */
    @Override // analytics.batch.BatchCache
    public final BatchRecord getCurrentBatch() {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("select * from batch where complete=0", 0);
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        Cursor query$default = DBUtil.query(database, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query$default, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query$default, "complete");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query$default, "retries");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query$default, "params");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query$default, "totalSize");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query$default, "lockedBy");
            BatchRecord batchRecord = null;
            // Only the first row is read; the query has no ORDER BY, so if several batches are
            // open the query does not fix which one is returned.
            if (query$default.moveToFirst()) {
                long j = query$default.getLong(columnIndexOrThrow);
                boolean z = query$default.getInt(columnIndexOrThrow2) != 0;
                int i = query$default.getInt(columnIndexOrThrow3);
                String string = query$default.getString(columnIndexOrThrow4);
                this.converters.getClass();
                batchRecord = new BatchRecord(j, z, i, BatchJson.fromJson2(string), query$default.getInt(columnIndexOrThrow5), query$default.isNull(columnIndexOrThrow6) ? null : query$default.getString(columnIndexOrThrow6));
            }
            return batchRecord;
        } finally {
            query$default.close();
            acquire.release();
        }
    }

    /**
     * count(*) always yields one row, so a batch with no events and a batchId that does not exist
     * both give 0.
     */
    @Override // analytics.batch.BatchCache
    public final int countEvents(long batchId) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("select count(*) from event where batchId= ?", 1);
        acquire.bindLong(1, batchId);
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        Cursor query$default = DBUtil.query(database, acquire, false);
        try {
            return query$default.moveToFirst() ? query$default.getInt(0) : 0;
        } finally {
            query$default.close();
            acquire.release();
        }
    }

    /**
     * Returns every event whose batchId matches, in whatever order SQLite yields since the query
     * has no ORDER BY; an unknown batchId gives an empty list.
     */
    @Override // analytics.batch.BatchCache
    public final ArrayList getEvents(long batchId) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("select * from event where batchId= ?", 1);
        acquire.bindLong(1, batchId);
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        Cursor query$default = DBUtil.query(database, acquire, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query$default, "event");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query$default, "uid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query$default, "batchId");
            ArrayList arrayList = new ArrayList(query$default.getCount());
            while (query$default.moveToNext()) {
                // Arguments follow the BatchEvent constructor order: event text, uid, batchId.
                arrayList.add(new BatchEvent(query$default.getString(columnIndexOrThrow), query$default.getLong(columnIndexOrThrow2), query$default.getLong(columnIndexOrThrow3)));
            }
            return arrayList;
        } finally {
            query$default.close();
            acquire.release();
        }
    }

    /**
     * Counts the same rows listBatches draws from, but with no limit; in the listBatches example
     * this gives 2.
     */
    @Override // analytics.batch.BatchCache
    public final int size() {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("select count(*) from batch where complete=1 and lockedBy is null", 0);
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        Cursor query$default = DBUtil.query(database, acquire, false);
        try {
            return query$default.moveToFirst() ? query$default.getInt(0) : 0;
        } finally {
            query$default.close();
            acquire.release();
        }
    }

    /**
     * The adapter turns a uid of 0 into NULL so the database assigns the key, and the new row id
     * is returned; a constraint conflict aborts with an exception and the transaction rolls back.
     */
    @Override // analytics.batch.BatchCache
    public final long insertBatch(BatchRecord record) {
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            long insertResult = this.batchInsertAdapter.insertAndReturnId(record);
            database.setTransactionSuccessful();
            return insertResult;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same insert path as insertBatch, for one event row; the new event's row id is returned.
     */
    @Override // analytics.batch.BatchCache
    public final long insertEvent(BatchEvent record) {
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            long insertResult = this.eventInsertAdapter.insertAndReturnId(record);
            database.setTransactionSuccessful();
            return insertResult;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same transaction wrapper, so the inherited lock logic acts on the batch row as one atomic
     * step.
     */
    @Override // analytics.batch.BatchCache
    public final boolean lockBatch(long batchId, String lockedBy) {
        RoomDatabase database = this.database;
        database.beginTransaction();
        try {
            boolean retVal$iv = super.lockBatch(batchId, lockedBy);
            database.setTransactionSuccessful();
            return retVal$iv;
        } finally {
            database.endTransaction();
        }
    }

    // Releases every batch lock.
    @Override // analytics.batch.BatchCache
    public final void clearAll() {
        // Only the lockedBy column changes: batch and event rows stay, so complete batches that
        // were locked show up again in listBatches and size.
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        ClearLocksQuery sharedStmt = this.clearLocksQuery;
        SupportSQLiteStatement acquire = sharedStmt.acquire();
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedStmt.release(acquire);
        }
    }

    /**
     * Overwrites every column of the row whose uid equals record's uid; if no row matches, nothing
     * changes.
     */
    @Override // analytics.batch.BatchCache
    public final void updateBatch(BatchRecord record) {
        RoomDatabase database = this.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            BatchUpdateAdapter batchUpdateAdapter = this.batchUpdateAdapter;
            // The statement is released in the inner finally, even if binding throws while params
            // are serialized, and always before the transaction ends.
            SupportSQLiteStatement acquire = batchUpdateAdapter.acquire();
            try {
                batchUpdateAdapter.bind(acquire, record);
                acquire.executeUpdateDelete();
            } finally {
                batchUpdateAdapter.release(acquire);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
