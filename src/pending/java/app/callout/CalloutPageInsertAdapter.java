package app.callout;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CalloutPageInsertAdapter extends EntityInsertionAdapter {
    @Override // androidx.room.EntityInsertionAdapter
    public final String b() {
        return "INSERT OR REPLACE INTO `CalloutPage` (`pageId`,`viewedTimestamp`,`calloutId`,`dismissed`,`primaryKey`) VALUES (?,?,?,?,nullif(?, 0))";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void d(SupportSQLiteStatement stmt, Object obj) {
        CalloutPage value = (CalloutPage) obj;
        stmt.f(1, value.pageId);
        stmt.k(2, value.viewedTimestamp);
        stmt.f(3, value.calloutId);
        // SQLite has no boolean type, so dismissed is stored as 1 or 0.
        stmt.k(4, value.dismissed ? 1L : 0L);
        stmt.k(5, value.primaryKey);
    }

    public CalloutPageInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
