/*
 * Inserts one CalloutEntity through the shared insert adapter inside a database transaction and
 * returns the new row id as a Long.
 */
package app.callout;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class CalloutInsertCallable implements Callable {
    public final CalloutDaoImpl2 database;
    public final CalloutEntity callout;

    public CalloutInsertCallable(CalloutDaoImpl2 database, CalloutEntity callout) {
        this.database = database;
        this.callout = callout;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase = this.database.database;
        roomDatabase.beginTransaction();
        try {
            long rowId = this.database.calloutInsertAdapter.insertAndReturnId(this.callout);
            // If the insert throws, this line is skipped, so endTransaction in the finally block
            // rolls the insert back instead of committing it.
            roomDatabase.setTransactionSuccessful();
            return Long.valueOf(rowId);
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
