package app.callout;

import K0.a_2;

import O0.b_2;

/**
 * Schema migration that adds the dismissed flag to CalloutPage.
 */
public final class DismissedColumnMigration extends a_2 {
    @Override // K0.a_2
    public final void a(b_2 database) {
        // NOT NULL needs a default so existing rows get 0, meaning not dismissed.
        database.V("ALTER TABLE `CalloutPage` ADD COLUMN `dismissed` INTEGER NOT NULL DEFAULT 0");
    }

    public DismissedColumnMigration(int fromVersion, int toVersion) {
        super(fromVersion, toVersion);
    }
}
