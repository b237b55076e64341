/*
 * Creates one shared AppScope instance, with a fixed scope name passed to the superclass.
 */
package encryption;

import datastore.AppScope;

public final class EncryptionScope extends AppScope {

    public static final EncryptionScope encryptionScope = new EncryptionScope("glass.platform.encryption");

    public EncryptionScope(String str) {
        super(str);
    }
}
