/*
 * Returns an ArrayList of DraneToData in cursor order, sized from the cursor's row count. Column
 * positions are resolved by name once before the loop. Whether call returns or throws, the cursor
 * is closed and the query is released back to RoomSQLiteQuery's pool.
 */
package seller.search.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a pooled SELECT and maps each row to DraneToData.
 */
public final class SelectHistoryCallable implements Callable {
    public final SearchHistoryDao_Impl dao;
    public final RoomSQLiteQuery query;

    public SelectHistoryCallable(SearchHistoryDao_Impl impl, RoomSQLiteQuery pooledQuery) {
        this.dao = impl;
        this.query = pooledQuery;
    }

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery statement = this.query;
        // The false argument is passed through to DBUtil.query as given.
        Cursor cursor = DBUtil.query(database, statement, false);
        try {
            // getColumnIndexOrThrow throws if a column is missing, so a renamed column fails here
            // rather than reading the wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "searchText");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "sourceKey");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedAt");
            // No rows gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // modifiedAt is tested with isNull first, so a NULL column becomes a null Long
                // rather than 0. The id is read with getInt.
                arrayList.add(new DraneToData(cursor.getInt(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getLong(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5))));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
