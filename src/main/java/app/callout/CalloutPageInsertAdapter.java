/*
 * A Room insertion adapter that writes a CalloutPage into the CalloutPage table. Because the SQL
 * is INSERT OR REPLACE, a row with a conflicting key is replaced.
 */
package app.callout;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CalloutPageInsertAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `CalloutPage` (`pageId`,`viewedTimestamp`,`calloutId`,`dismissed`,`primaryKey`) VALUES (?,?,?,?,nullif(?, 0))";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement stmt, Object obj) {
        CalloutPage value = (CalloutPage) obj;
        stmt.bindString(1, value.getPageId());
        stmt.bindLong(2, value.getViewedTimestamp());
        stmt.bindString(3, value.getCalloutId());
        // The boolean is stored as 1 or 0. CalloutPageLoadCallable reads any nonzero value back as
        // true.
        stmt.bindLong(4, value.getDismissed() ? 1L : 0L);
        // The SQL wraps this value in nullif(?, 0). A primary key of 0 is therefore inserted as
        // NULL, while a value such as 7 is inserted as 7.
        stmt.bindLong(5, value.getPrimaryKey());
    }

    public CalloutPageInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
