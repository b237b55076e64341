/*
 * Derives a preference key from an AppScope: the name resolved for the scope is combined by
 * AccessibilityStringHelper.concat with "secure-" or "unsecure-", chosen by isSecure.
 */
package security.prefs;

import datastore.AppScope;
import preferences.PrefsNameResolver;
import strings.AccessibilityStringHelper;

/**
 * Helper to map preference keys.
 */
 public final class PrefKeys
{
    public static String buildPrefKey(final AppScope prefsId, final boolean isSecure)
    {
        final var rawName = PrefsNameResolver.resolveName(prefsId);
        return AccessibilityStringHelper.concat((!isSecure ? "unsecure" : "secure") + '-', rawName);
    }
}
