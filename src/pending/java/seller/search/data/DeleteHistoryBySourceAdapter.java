package seller.search.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes every history row for one source key.
 */
public final class DeleteHistoryBySourceAdapter extends SharedSQLiteStatement {
    public DeleteHistoryBySourceAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM seller_search_history WHERE sourceKey = ?";
    }
}
