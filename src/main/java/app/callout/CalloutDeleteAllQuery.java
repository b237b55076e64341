/*
 * A shared Room statement that deletes every row of the callout table. It is compiled once and
 * reused through acquire and release.
 */
package app.callout;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CalloutDeleteAllQuery extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM callout";
    }

    public CalloutDeleteAllQuery(RoomDatabase database) {
        super(database);
    }
}
