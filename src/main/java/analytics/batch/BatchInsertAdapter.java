/*
 * Binds a BatchRecord's six fields, in the column order the SQL lists, to an insert into the Batch
 * table.
 */
package analytics.batch;

import glass.platform.analytics.obvetro.db.EventDatabase_Impl;


import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BatchInsertAdapter extends EntityInsertionAdapter {
    public final BatchDao batchDao;

    public BatchInsertAdapter(EventDatabase_Impl database, BatchDao dao) {
        super(database);
        this.batchDao = dao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // nullif turns a uid of 0 into NULL so the database assigns the key; OR ABORT makes a
        // constraint conflict fail the statement with an exception.
        return "INSERT OR ABORT INTO `Batch` (`uid`,`complete`,`retries`,`params`,`totalSize`,`lockedBy`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        BatchRecord batchRecord = (BatchRecord) entity;
        supportSQLiteStatement.bindLong(1, batchRecord.getUid());
        supportSQLiteStatement.bindLong(2, batchRecord.getComplete() ? 1L : 0L);
        supportSQLiteStatement.bindLong(3, (long) batchRecord.getRetries());
        this.batchDao.converters.getClass();
        // params is stored as JSON text, written by the Moshi adapter for the map type that
        // BatchJson supplies.
        supportSQLiteStatement.bindString(4, BatchJson.moshiLazy.getValue().adapter(BatchJson.mapTypeLazy.getValue()).toJson(batchRecord.getParams()));
        supportSQLiteStatement.bindLong(5, (long) batchRecord.getTotalSize());
        String lockedBy = batchRecord.getLockedBy();
        // A null owner is bound as SQL NULL, which is what the DAO's lockedBy is null filters
        // match.
        if (lockedBy == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, lockedBy);
        }
    }
}
