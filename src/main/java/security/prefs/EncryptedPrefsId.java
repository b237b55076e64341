package security.prefs;

import datastore.AppScope;

/**
 * Scope identifying the encrypted shared preferences storage.
 */
public final class EncryptedPrefsId extends AppScope
{
    /**
     * The single shared instance of the default scope identifier.
     */
    public static final EncryptedPrefsId DEFAULT = new EncryptedPrefsId("glass.platform.local.storage.esharedpref");
    public EncryptedPrefsId(final String raw)
    {
        super(raw);
    }
}
