/*
 * Gives IvSpecBase a key name built from the prefix and "_header_iv_key".
 */
package app.security.crypto;

import strings.AccessibilityStringHelper;

public final class HeaderIvKeyProvider extends IvSpecBase {
    public HeaderIvKeyProvider(String prefix) {
        super(AccessibilityStringHelper.concat(prefix, "_header_iv_key"));
    }
}
