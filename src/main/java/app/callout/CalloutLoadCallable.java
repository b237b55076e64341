/*
 * Runs a prepared query and maps its first row to a CalloutEntity. It returns null when no row
 * comes back.
 */
package app.callout;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CalloutLoadCallable implements Callable {
    public final CalloutDaoImpl2 database;
    public final RoomSQLiteQuery query;

    public CalloutLoadCallable(CalloutDaoImpl2 database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CalloutEntity calloutEntity;
        Cursor cursor = DBUtil.query(this.database.database, this.query, false, null);
        try {
            // Column indexes are looked up by name before the cursor moves. A result that lacks
            // either column therefore throws instead of reading the wrong column.
            int calloutIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calloutId");
            int displayCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dislayCount");
            // Only the first row is mapped, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                calloutEntity = new CalloutEntity(cursor.getString(calloutIdIndex), cursor.getInt(displayCountIndex));
            } else {
                calloutEntity = null;
            }
            return calloutEntity;
        } finally {
            // The cursor is closed and the query released even if mapping throws.
            cursor.close();
            this.query.release();
        }
    }
}
