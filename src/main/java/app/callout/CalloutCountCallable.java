/*
 * Runs a prepared Room query on the database held by CalloutDaoImpl2. It returns the integer in
 * the first column of the first row, boxed as an Integer.
 */
package app.callout;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CalloutCountCallable implements Callable {
    public final CalloutDaoImpl2 database;
    public final RoomSQLiteQuery query;

    public CalloutCountCallable(CalloutDaoImpl2 database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i;
        Cursor cursor = DBUtil.query(this.database.database, this.query, false, null);
        try {
            if (cursor.moveToFirst()) {
                i = cursor.getInt(0);
            } else {
                // An empty result gives 0 rather than null, so a query that returns no rows reads
                // as zero.
                i = 0;
            }
            return Integer.valueOf(i);
        } finally {
            // The cursor is closed and the query released even when reading throws.
            cursor.close();
            this.query.release();
        }
    }
}
