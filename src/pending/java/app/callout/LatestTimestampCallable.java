package app.callout;

import android.database.Cursor;

import J0.w_2;

import L0.b_2;

import java.util.concurrent.Callable;

/**
 * Returns the first column of the first row, or null for no rows.
 */
public final class LatestTimestampCallable implements Callable {
    public final CalloutDaoImpl2 database;
    public final w_2 query;

    public LatestTimestampCallable(CalloutDaoImpl2 database, w_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Integer result;
        Cursor cursor = b_2.b(this.database.database, this.query, false);
        try {
            // An aggregate over no rows yields a single NULL row, so null is checked as well as
            // row presence.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                result = Integer.valueOf(cursor.getInt(0));
            } else {
                result = null;
            }
            return result;
        } finally {
            // The cursor and query are released even if reading throws.
            cursor.close();
            this.query.e();
        }
    }
}
