/*
 * An AppScope keyed by a string; DEFAULT is one shared instance built with the auth platform key.
 */
package app.auth2;

import datastore.AppScope;

public final class AuthPlatform extends AppScope {
    public static final AuthPlatform DEFAULT = new AuthPlatform("glass.platform.auth");

    public AuthPlatform(String key) {
        super(key);
    }
}
