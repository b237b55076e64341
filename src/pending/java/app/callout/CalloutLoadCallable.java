package app.callout;

import android.database.Cursor;

import J0.w_2;

import L0.a_2;
import L0.b_2;

import java.util.concurrent.Callable;

/**
 * Loads at most one callout from the query, or null when none matches.
 */
public final class CalloutLoadCallable implements Callable {
    public final CalloutDaoImpl2 database;
    public final w_2 query;

    public CalloutLoadCallable(CalloutDaoImpl2 database, w_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CalloutEntity calloutEntity;
        Cursor cursor = b_2.b(this.database.database, this.query, false);
        try {
            int calloutIdIndex = a_2.b(cursor, "calloutId");
            // Must use the stored column spelling dislayCount, or the lookup finds no column.
            int displayCountIndex = a_2.b(cursor, "dislayCount");
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                calloutEntity = new CalloutEntity(cursor.getString(calloutIdIndex), cursor.getInt(displayCountIndex));
            } else {
                calloutEntity = null;
            }
            return calloutEntity;
        } finally {
            // The cursor and query are released whether or not mapping succeeds.
            cursor.close();
            this.query.e();
        }
    }
}
