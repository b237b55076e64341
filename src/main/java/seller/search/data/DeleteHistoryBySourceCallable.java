/*
 * Deletes every history row under one sourceKey in its own transaction and returns Unit. It uses
 * the DAO's shared by-source statement, which is released in a finally block once acquired.
 */
package seller.search.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteHistoryBySourceCallable implements Callable {
    public final SearchHistoryDao_Impl dao;
    public final String sourceKey;

    public DeleteHistoryBySourceCallable(SearchHistoryDao_Impl impl, String sourceKey) {
        this.dao = impl;
        this.sourceKey = sourceKey;
    }

    @Override
    public final Object call() {
        SearchHistoryDao_Impl impl = this.dao;
        SharedSQLiteStatement adapter = impl.deleteBySourceAdapter;
        RoomDatabase database = impl.database;
        SupportSQLiteStatement statement = adapter.acquire();
        statement.bindString(1, this.sourceKey);
        try {
            database.beginTransaction();
            try {
                // A sourceKey with no rows is not an error; zero rows change and the transaction
                // still commits.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            adapter.release(statement);
        }
        return Unit.INSTANCE;
    }
}
