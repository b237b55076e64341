// Stand-in for SQLCipher for Android's open-helper factory (net.zetetic:sqlcipher-android), whose native library is
// built for Android only and can't be loaded on this host (Robolectric on the JVM). It ENCRYPTS NOTHING: it keeps the
// passphrase it is given and opens each database through the framework's SQLite, as androidx.sqlite's framework
// helper does.
package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] password;
    private final SupportSQLiteOpenHelper.Factory framework = new FrameworkSQLiteOpenHelperFactory();

    public SupportOpenHelperFactory(byte[] password) {
        this.password = password;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return framework.create(configuration);
    }
}
