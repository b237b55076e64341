/*
 * Derives a stable uppercase hex SHA-1 from the session id, the raw id and the raw id's uppercased
 * prefix, joined by Gs1Joiner. The same inputs always give the same 40-character hash.
 */
package sensor.history;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import text.Gs1Joiner;

public final class HashedIdentifier {
    public final String hash;
    public final String idPrefix;
    public final String rawId;

    public HashedIdentifier(String rawInputId, String sessionId) throws NoSuchAlgorithmException {
        this.rawId = rawInputId;
        // first "-"-separated part of the id, upper-cased
        String substring = StringsKt.split(rawInputId, new String[]{"-"}, false, 0).get(0).toUpperCase(Locale.ROOT);
        this.idPrefix = substring;
        String secret = sessionId;
        String obfuscatedIdInput = rawInputId;
        String prefix = this.idPrefix;
        String input = Gs1Joiner.join(secret, obfuscatedIdInput, prefix);
        Charset UTF_8 = Charsets.UTF_8;
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
        byte[] digest = messageDigest.digest(input.getBytes(UTF_8));
        // hex-encode the digest
        StringBuilder stringBuilder = new StringBuilder(digest.length * 2);
        int length = digest.length;
        for (int i = 0; i < length; i++) {
            // Masking with 15 undoes sign extension of the signed byte: byte -1 shifted right by 4
            // stays -1, and the mask makes it 15, giving 'f'.
            stringBuilder.append("0123456789abcdef".charAt((digest[i] >> 4) & 15));
            stringBuilder.append("0123456789abcdef".charAt(digest[i] & 15));
        }
        String stringBuilder2 = stringBuilder.toString();
        // A 20-byte SHA-1 digest gives 40 hex characters, uppercased here to 0-9 and A-F.
        String substring2 = stringBuilder2.toUpperCase(Locale.ROOT);
        this.hash = substring2;
    }
}
