/*
 * Builds and binds the statement that overwrites every column of an existing Batch row, matched by
 * uid.
 */
package analytics.batch;

import glass.platform.analytics.obvetro.db.EventDatabase_Impl;


import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BatchUpdateAdapter extends EntityDeletionOrUpdateAdapter<BatchRecord> {

    public final BatchDao batchDao;

    public BatchUpdateAdapter(EventDatabase_Impl database, BatchDao dao) {
        super(database);
        this.batchDao = dao;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        // Seven placeholders: six SET values in column order, then the key.
        return "UPDATE OR ABORT `Batch` SET `uid` = ?,`complete` = ?,`retries` = ?,`params` = ?,`totalSize` = ?,`lockedBy` = ? WHERE `uid` = ?";
    }

    public final void bind(SupportSQLiteStatement supportSQLiteStatement, BatchRecord batchRecord) {
        // uid is read once and bound as both the SET value and the key, so an update never changes
        // a row's uid.
        long j = batchRecord.getUid();
        supportSQLiteStatement.bindLong(1, j);
        supportSQLiteStatement.bindLong(2, batchRecord.getComplete() ? 1L : 0L);
        supportSQLiteStatement.bindLong(3, (long) batchRecord.getRetries());
        this.batchDao.converters.getClass();
        // params is serialized the same way as on insert, so rows written by either adapter store
        // params in the same form.
        supportSQLiteStatement.bindString(4, BatchJson.moshiLazy.getValue().adapter(BatchJson.mapTypeLazy.getValue()).toJson(batchRecord.getParams()));
        supportSQLiteStatement.bindLong(5, (long) batchRecord.getTotalSize());
        String lockedBy = batchRecord.getLockedBy();
        // Binding NULL here is how an update clears a batch's lock.
        if (lockedBy == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, lockedBy);
        }
        // uid again for the WHERE clause
        supportSQLiteStatement.bindLong(7, j);
    }
}
