/*
 * Clears the whole history table in its own transaction and returns Unit, using the DAO's shared
 * delete-all statement and database.
 */
package seller.search.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllHistoryCallable implements Callable {
    public final SearchHistoryDao_Impl dao;

    public DeleteAllHistoryCallable(SearchHistoryDao_Impl impl) {
        this.dao = impl;
    }

    @Override
    public final Object call() {
        SearchHistoryDao_Impl impl = this.dao;
        SharedSQLiteStatement adapter = impl.deleteAllAdapter;
        RoomDatabase database = impl.database;
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back even if beginning, executing or ending the transaction throws.
        SupportSQLiteStatement statement = adapter.acquire();
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this mark, endTransaction rolls the delete back.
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
