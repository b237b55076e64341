/*
 * Deletes rows using the shared statement in calloutPageDeleteAdapter, with a callout id and a
 * page id bound to it, inside a transaction. It returns Unit.
 */
package app.callout;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CalloutPageDeleteCallable implements Callable {
    public final CalloutDaoImpl2 database;
    public final String calloutId;
    public final String pageId;

    public CalloutPageDeleteCallable(CalloutDaoImpl2 database, String calloutId, String pageId) {
        this.database = database;
        this.calloutId = calloutId;
        this.pageId = pageId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement deleteQuery = this.database.calloutPageDeleteAdapter;
        RoomDatabase roomDatabase = this.database.database;
        // acquire hands out the shared compiled statement. The outer finally must hand it back
        // with release so that later calls can reuse it.
        SupportSQLiteStatement statement = deleteQuery.acquire();
        // Index 1 takes calloutId and index 2 takes pageId, so the statement's SQL must list its
        // placeholders in that order.
        statement.bindString(1, this.calloutId);
        statement.bindString(2, this.pageId);
        try {
            // Binding happens before the transaction starts. If beginTransaction throws, the outer
            // finally still releases the statement.
            roomDatabase.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marks the transaction successful; without it endTransaction() rolls the delete back.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            deleteQuery.release(statement);
        }
    }
}
