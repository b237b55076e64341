/*
 * Writes one DraneToData through the DAO's insert adapter inside a transaction and returns Unit.
 * The adapter's INSERT OR REPLACE means an existing row with the same key is overwritten.
 */
package seller.search.data;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertHistoryCallable implements Callable {
    public final SearchHistoryDao_Impl dao;
    public final DraneToData entry;

    public InsertHistoryCallable(SearchHistoryDao_Impl impl, DraneToData draneToData) {
        this.dao = impl;
        this.entry = draneToData;
    }

    @Override
    public final Object call() {
        SearchHistoryDao_Impl impl = this.dao;
        RoomDatabase database = impl.database;
        database.beginTransaction();
        try {
            impl.insertAdapter.insert(this.entry);
            // Skipped when insert throws, so endTransaction then rolls the write back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
