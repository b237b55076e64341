/*
 * A Room migration, run between the versions passed to the constructor, that adds an integer
 * dismissed column to CalloutPage. NOT NULL DEFAULT 0 gives existing rows 0, which
 * CalloutPageLoadCallable reads as false.
 */
package app.callout;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DismissedColumnMigration extends Migration {
    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `CalloutPage` ADD COLUMN `dismissed` INTEGER NOT NULL DEFAULT 0");
    }

    public DismissedColumnMigration(int fromVersion, int toVersion) {
        super(fromVersion, toVersion);
    }
}
