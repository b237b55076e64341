/*
 * Adapts a Kotlin four-argument function to SQLiteDatabase.CursorFactory, passing each newCursor
 * call's arguments in order and casting the result to Cursor.
 */
package db.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import kotlin.jvm.functions.Function4;

public final class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {
    public final Function4 factory;

    public CursorFactoryAdapter(Function4 factory2) {
        this.factory = factory2;
    }

    @Override
    public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        // A non-Cursor result throws ClassCastException; a null result passes through the cast.
        return (Cursor) this.factory.invoke(db, masterQuery, editTable, query);
    }
}
