/*
 * Single shared AppScope instance used as the namespace for general network keys.
 */
package networking;

import datastore.AppScope;

public final class NetworkKeys extends AppScope {
    public static final NetworkKeys scope = new NetworkKeys("glass.platform.network");

    public NetworkKeys(String str) {
        super(str);
    }
}
