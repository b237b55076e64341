/*
 * Gives IvSpecBase a key name built from the prefix and "_body_iv_key".
 */
package app.security.crypto;

import strings.AccessibilityStringHelper;

public final class BodyIvKeyProvider extends IvSpecBase {
    public BodyIvKeyProvider(String prefix) {
        super(AccessibilityStringHelper.concat(prefix, "_body_iv_key"));
    }
}
