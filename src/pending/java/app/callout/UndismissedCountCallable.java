package app.callout;

import android.database.Cursor;

import J0.w_2;

import L0.b_2;

import java.util.concurrent.Callable;

/**
 * Counts pages through the given query, yielding 0 when no row is returned.
 */
public final class UndismissedCountCallable implements Callable {
    public final CalloutDaoImpl2 database;
    public final w_2 query;

    public UndismissedCountCallable(CalloutDaoImpl2 database, w_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i;
        Cursor cursor = b_2.b(this.database.database, this.query, false);
        try {
            if (cursor.moveToFirst()) {
                i = cursor.getInt(0);
            } else {
                // An empty result counts as 0 rather than null.
                i = 0;
            }
            return Integer.valueOf(i);
        } finally {
            // The cursor and query are released even if reading throws.
            cursor.close();
            this.query.e();
        }
    }
}
