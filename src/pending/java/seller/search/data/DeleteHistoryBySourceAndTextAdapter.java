package seller.search.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The placeholders are ordered: sourceKey binds first, then searchText.
 */
public final class DeleteHistoryBySourceAndTextAdapter extends SharedSQLiteStatement {
    public DeleteHistoryBySourceAndTextAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM seller_search_history WHERE sourceKey = ? AND searchText = ?";
    }
}
