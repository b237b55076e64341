package app.callout;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Loads at most one callout page, or null when the query returns no rows.
 */
public final class CalloutPageLoadCallable implements Callable {
    public final CalloutDaoImpl2 database;
    public final RoomSQLiteQuery query;

    public CalloutPageLoadCallable(CalloutDaoImpl2 database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CalloutPage calloutPage;
        Cursor cursor = DBUtil.query(this.database.database, this.query, false, null);
        try {
            int pageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pageId");
            int viewedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewedTimestamp");
            int calloutIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "calloutId");
            int dismissedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dismissed");
            // Column indexes are resolved by name, so column order in the query does not matter.
            int primaryKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "primaryKey");
            if (cursor.moveToFirst()) {
                // dismissed is stored as an integer; any nonzero value means true.
                calloutPage = new CalloutPage(cursor.getString(pageIdIndex), cursor.getLong(viewedTimestampIndex), cursor.getString(calloutIdIndex), cursor.getInt(dismissedIndex) != 0, cursor.getLong(primaryKeyIndex));
            } else {
                calloutPage = null;
            }
            return calloutPage;
        } finally {
            // The cursor and query are released whether or not mapping succeeds.
            cursor.close();
            this.query.release();
        }
    }
}
