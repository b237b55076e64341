package seller.search.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The single placeholder receives the id to remove.
 */
public final class DeleteHistoryByIdAdapter extends SharedSQLiteStatement {
    public DeleteHistoryByIdAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM seller_search_history WHERE id = ? ";
    }
}
