/*
 * Holds the reusable statement that deletes the batch row whose uid is bound to its single
 * placeholder.
 */
package analytics.batch;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteBatchQuery extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "delete from batch where uid=?";
    }

    public DeleteBatchQuery(RoomDatabase database) {
        super(database);
    }
}
