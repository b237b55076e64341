/*
 * Deletes the history row with a given id in its own transaction. It borrows the DAO's shared
 * by-id statement, binds the id, executes it, marks success and releases the statement in a
 * finally block, then returns Unit.
 */
package seller.search.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteHistoryByIdCallable implements Callable {
    public final SearchHistoryDao_Impl dao;
    public final String id;

    public DeleteHistoryByIdCallable(SearchHistoryDao_Impl impl, String id) {
        this.dao = impl;
        this.id = id;
    }

    @Override
    public final Object call() {
        SearchHistoryDao_Impl impl = this.dao;
        SharedSQLiteStatement adapter = impl.deleteByIdAdapter;
        RoomDatabase database = impl.database;
        SupportSQLiteStatement statement = adapter.acquire();
        // The id is bound as text at index 1 before the transaction opens. An id that matches no
        // row simply deletes nothing.
        statement.bindString(1, this.id);
        try {
            database.beginTransaction();
            try {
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
