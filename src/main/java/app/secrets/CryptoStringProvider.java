/*
 * Turns stored encrypted values into plain strings. lookup fetches a named entry from the source
 * provider and decrypts it, and decrypt handles a value passed in directly; both decode the result
 * as UTF-8.
 */
package app.secrets;

import app.secrets.api.ApiKeyProvider;
import app.secrets.api.OrgIdProvider;
import app.secrets.api.SecretEntry;

import kotlin.text.Charsets;

public final class CryptoStringProvider implements OrgIdProvider {
    public final ApiKeyProvider source;

    public CryptoStringProvider(ApiKeyProvider source) {
        this.source = source;
    }

    @Override
    public final String lookup(String name) {
        SecretEntry entry = (SecretEntry) source.entries().get(name);
        String encrypted;
        // A missing name or a null supplied value becomes an empty string, which still goes
        // through decryption rather than being returned as is.
        if (entry == null || (encrypted = entry.supplier.invoke()) == null) {
            encrypted = "";
        }
        byte[] decrypted = CipherHelper.decryptBase64(encrypted);
        return new String(decrypted, Charsets.UTF_8);
    }

    @Override
    public final String decrypt(String encrypted) {
        byte[] decrypted = CipherHelper.decryptBase64(encrypted);
        return new String(decrypted, Charsets.UTF_8);
    }
}
