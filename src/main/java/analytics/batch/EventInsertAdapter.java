/*
 * Binds a BatchEvent's text, uid and owning batch id, in the column order the SQL lists, to an
 * insert into the Event table.
 */
package analytics.batch;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class EventInsertAdapter extends EntityInsertionAdapter {
    public EventInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        // nullif turns a uid of 0 into NULL so the database assigns one; OR ABORT makes a conflict
        // throw.
        return "INSERT OR ABORT INTO `Event` (`event`,`uid`,`batchId`) VALUES (?,nullif(?, 0),?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        BatchEvent batchEvent = (BatchEvent) entity;
        supportSQLiteStatement.bindString(1, batchEvent.getEvent());
        supportSQLiteStatement.bindLong(2, batchEvent.getUid());
        supportSQLiteStatement.bindLong(3, batchEvent.getBatchId());
    }
}
