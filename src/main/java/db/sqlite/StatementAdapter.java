/*
 * Adds statement execution to ProgramAdapter: binding goes through the superclass and execution
 * through the same SQLiteStatement, kept here under its specific type.
 */
package db.sqlite;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class StatementAdapter extends ProgramAdapter implements SupportSQLiteStatement {
    public final SQLiteStatement statement;

    public StatementAdapter(SQLiteStatement statement2) {
        // Passing the statement to super as well means parameters bound through the adapter apply
        // to the same statement that later executes.
        super(statement2);
        this.statement = statement2;
    }

    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public void execute() {
        this.statement.execute();
    }

    @Override
    public long simpleQueryForLong() {
        return this.statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return this.statement.simpleQueryForString();
    }
}
