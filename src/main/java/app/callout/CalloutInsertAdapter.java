/*
 * A Room insertion adapter that writes a CalloutEntity into the callout table. Because the SQL is
 * INSERT OR REPLACE, a row with a conflicting key is replaced rather than rejected.
 */
package app.callout;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CalloutInsertAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `callout` (`calloutId`,`dislayCount`) VALUES (?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement stmt, Object obj) {
        CalloutEntity value = (CalloutEntity) obj;
        // Placeholders are 1-based: 1 takes the id and 2 the display count, matching the column
        // order in createQuery. The column is spelled dislayCount, the same name
        // CalloutLoadCallable reads back.
        stmt.bindString(1, value.getCalloutId());
        stmt.bindLong(2, value.getDislayCount());
    }

    public CalloutInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
