package seller.search.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes every history row whatever its source.
 */
public final class DeleteAllHistoryAdapter extends SharedSQLiteStatement {
    public DeleteAllHistoryAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM seller_search_history";
    }
}
