/*
 * A shared statement that deletes calloutpage rows matching both values. Placeholder 1 is the
 * callout id and placeholder 2 is the page id.
 */
package app.callout;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CalloutPageDeleteQuery extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "delete from calloutpage where calloutId = ? and pageId = ?";
    }

    public CalloutPageDeleteQuery(RoomDatabase database) {
        super(database);
    }
}
