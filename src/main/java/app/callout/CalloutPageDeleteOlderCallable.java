/*
 * Executes the shared statement held in calloutPageUpdateAdapter with one long value bound, inside
 * a transaction, and returns Unit.
 */
package app.callout;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CalloutPageDeleteOlderCallable implements Callable {
    public final CalloutDaoImpl2 database;
    public final long timestamp;

    public CalloutPageDeleteOlderCallable(CalloutDaoImpl2 database, long timestamp) {
        this.database = database;
        this.timestamp = timestamp;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement deleteQuery = this.database.calloutPageUpdateAdapter;
        RoomDatabase roomDatabase = this.database.database;
        SupportSQLiteStatement statement = deleteQuery.acquire();
        // The timestamp fills placeholder 1, the only value this callable binds.
        statement.bindLong(1, this.timestamp);
        try {
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Without this call, endTransaction in the finally block rolls the statement's
                // changes back.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the statement for reuse whether or not the
            // transaction committed.
            deleteQuery.release(statement);
        }
    }
}
