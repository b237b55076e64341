/*
 * Runs a prepared Room query and returns the first column of the first row as a boxed Integer. The
 * cursor and query are always cleaned up in the finally block.
 */
package app.callout;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CalloutPageCountCallable implements Callable {
    public final CalloutDaoImpl2 database;
    public final RoomSQLiteQuery query;

    public CalloutPageCountCallable(CalloutDaoImpl2 database, RoomSQLiteQuery query) {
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
                // No row yields 0 instead of null, so callers always receive a number.
                i = 0;
            }
            return Integer.valueOf(i);
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
