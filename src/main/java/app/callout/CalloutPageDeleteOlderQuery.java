/*
 * A shared statement that deletes calloutpage rows whose viewedTimestamp is at or before the bound
 * value. With 1000 bound, rows at 999 and 1000 go and a row at 1001 stays.
 */
package app.callout;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CalloutPageDeleteOlderQuery extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "delete from calloutpage where viewedTimestamp <= ?";
    }

    public CalloutPageDeleteOlderQuery(RoomDatabase database) {
        super(database);
    }
}
