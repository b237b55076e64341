/*
 * Removes the history entries whose sourceKey and searchText both match, inside its own
 * transaction, and returns Unit. It borrows the DAO's shared statement, binds both values,
 * executes it, marks the transaction successful and releases the statement in a finally block.
 */
package seller.search.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteHistoryBySourceAndTextCallable implements Callable {
    public final SearchHistoryDao_Impl dao;
    public final String sourceKey;
    public final String searchText;

    public DeleteHistoryBySourceAndTextCallable(SearchHistoryDao_Impl dao, String sourceKey, String searchText) {
        this.dao = dao;
        this.sourceKey = sourceKey;
        this.searchText = searchText;
    }

    @Override
    public final Object call() {
        SearchHistoryDao_Impl impl = this.dao;
        SharedSQLiteStatement adapter = impl.deleteBySourceAndTextAdapter;
        RoomDatabase database = impl.database;
        SupportSQLiteStatement statement = adapter.acquire();
        // Binding order must follow the query: index 1 is sourceKey and index 2 is searchText.
        // Swapping them would match no rows or the wrong ones.
        statement.bindString(1, this.sourceKey);
        statement.bindString(2, this.searchText);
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
