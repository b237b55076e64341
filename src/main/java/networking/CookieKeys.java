/*
 * Single shared AppScope instance used as the namespace for network cookie keys.
 */
package networking;

import datastore.AppScope;

public final class CookieKeys extends AppScope {
    public static final CookieKeys scope = new CookieKeys("glass.platform.network.cookies");

    public CookieKeys(String str) {
        super(str);
    }
}
