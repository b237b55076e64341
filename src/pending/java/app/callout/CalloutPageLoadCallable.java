package app.callout;

import android.database.Cursor;

import J0.w_2;

import L0.a_2;
import L0.b_2;

import java.util.concurrent.Callable;

/**
 * Loads at most one callout page, or null when the query returns no rows.
 */
public final class CalloutPageLoadCallable implements Callable {
    public final CalloutDaoImpl2 database;
    public final w_2 query;

    public CalloutPageLoadCallable(CalloutDaoImpl2 database, w_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CalloutPage calloutPage;
        Cursor cursor = b_2.b(this.database.database, this.query, false);
        try {
            int pageIdIndex = a_2.b(cursor, "pageId");
            int viewedTimestampIndex = a_2.b(cursor, "viewedTimestamp");
            int calloutIdIndex = a_2.b(cursor, "calloutId");
            int dismissedIndex = a_2.b(cursor, "dismissed");
            // Column indexes are resolved by name, so column order in the query does not matter.
            int primaryKeyIndex = a_2.b(cursor, "primaryKey");
            if (cursor.moveToFirst()) {
                // dismissed is stored as an integer; any nonzero value means true.
                calloutPage = new CalloutPage(cursor.getLong(viewedTimestampIndex), cursor.getLong(primaryKeyIndex), cursor.getString(pageIdIndex), cursor.getString(calloutIdIndex), cursor.getInt(dismissedIndex) != 0);
            } else {
                calloutPage = null;
            }
            return calloutPage;
        } finally {
            // The cursor and query are released whether or not mapping succeeds.
            cursor.close();
            this.query.e();
        }
    }
}
