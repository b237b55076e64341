/*
 * Holds the reusable statement that sets lockedBy to NULL on every locked batch row and leaves all
 * other columns unchanged.
 */
package analytics.batch;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearLocksQuery extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "update batch set lockedBy = null where lockedBy is not null";
    }

    public ClearLocksQuery(RoomDatabase database) {
        super(database);
    }
}
