/*
 * Wraps an Android SQLiteProgram as a SupportSQLiteProgram, passing every bind, clear and close
 * call through unchanged. The binding methods are final, so subclasses such as StatementAdapter
 * can add operations but cannot change how parameters are bound.
 */
package db.sqlite;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

public class ProgramAdapter implements SupportSQLiteProgram {
    public final SQLiteProgram program;

    public ProgramAdapter(SQLiteProgram program2) {
        this.program = program2;
    }

    @Override
    public final void close() {
        // Closes the wrapped program itself, so any other holder of that program sees it closed
        // too.
        this.program.close();
    }

    @Override
    public final void bindDouble(int index, double value) {
        // The index is SQLite's 1-based parameter position, passed through without adjustment.
        this.program.bindDouble(index, value);
    }

    @Override
    public final void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    @Override
    public final void bindString(int index, String value) {
        this.program.bindString(index, value);
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.program.bindBlob(index, value);
    }

    @Override
    public final void bindNull(int index) {
        this.program.bindNull(index);
    }

    @Override
    public final void clearBindings() {
        this.program.clearBindings();
    }
}
