/*
 * Runs a prepared query and returns the first column of the first row as an Integer. It returns
 * null when there is no row or when that value is SQL NULL.
 */
package app.callout;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class LatestTimestampCallable implements Callable {
    public final CalloutDaoImpl2 database;
    public final RoomSQLiteQuery query;

    public LatestTimestampCallable(CalloutDaoImpl2 database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Integer result;
        Cursor cursor = DBUtil.query(this.database.database, this.query, false, null);
        try {
            // Checking isNull separately keeps a NULL column from being returned as a number.
            // Callers can then tell a missing value apart from a real 0.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                result = Integer.valueOf(cursor.getInt(0));
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
