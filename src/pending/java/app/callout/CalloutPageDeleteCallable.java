package app.callout;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes one page, identified by callout id and page id, inside a transaction.
 */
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
        SupportSQLiteStatement statement = deleteQuery.a();
        statement.f(1, this.calloutId);
        statement.f(2, this.pageId);
        try {
            roomDatabase.c();
            try {
                statement.X();
                // Marks the transaction successful; without it k() rolls the delete back.
                roomDatabase.p();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.k();
            }
        } finally {
            // Returns the statement to the shared query even when the delete fails.
            deleteQuery.c(statement);
        }
    }
}
