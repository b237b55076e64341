package db.sqlite;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import sqlitesupport.SqliteOpenHelper;

public final class FrameworkOpenHelperFactory implements SqliteOpenHelper.Factory {
    @Override
    public SqliteOpenHelper createHelper(SqliteOpenHelper.Configuration configuration) {
        // Passes every configuration field through unchanged, including allowDataLossOnRecovery
        // and the no-backup directory choice.
        return new FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
    }
}
