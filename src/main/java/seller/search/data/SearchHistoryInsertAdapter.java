/*
 * Insert statement used by InsertHistoryCallable. INSERT OR REPLACE overwrites any row that
 * collides on a key, and nullif(?, 0) turns a bound id of 0 into NULL.
 */
package seller.search.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a DraneToData row into the history insert statement.
 */
public final class SearchHistoryInsertAdapter extends EntityInsertionAdapter {
    public SearchHistoryInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `seller_search_history` (`id`,`searchText`,`sourceKey`,`createdAt`,`modifiedAt`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object entityObj) {
        DraneToData entity = (DraneToData) entityObj;
        // Indexes 1 to 5 follow the column list in createQuery, and the id goes in as a long.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getSearchText());
        statement.bindString(3, entity.getSourceKey());
        statement.bindLong(4, entity.getCreatedAt());
        Long l2 = entity.getModifiedAt();
        // modifiedAt is optional, so a null Long is bound as SQL NULL instead of being unboxed.
        if (l2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, l2.longValue());
        }
    }
}
