/*
 * Inserts one CalloutPage through the shared page insert adapter inside a database transaction and
 * returns the row id as a Long.
 */
package app.callout;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class CalloutPageInsertCallable implements Callable {
    public final CalloutDaoImpl2 database;
    public final CalloutPage calloutPage;

    public CalloutPageInsertCallable(CalloutDaoImpl2 database, CalloutPage calloutPage) {
        this.database = database;
        this.calloutPage = calloutPage;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase = this.database.database;
        roomDatabase.beginTransaction();
        try {
            long rowId = this.database.calloutPageInsertAdapter.insertAndReturnId(this.calloutPage);
            // Reached only when the insert succeeds. If the insert throws, endTransaction rolls it
            // back rather than committing it.
            roomDatabase.setTransactionSuccessful();
            return Long.valueOf(rowId);
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
