/*
 * Single shared AppScope instance used as the namespace for push notification keys.
 */
package app.push;

import datastore.AppScope;

public final class PushKeys extends AppScope {
    public static final PushKeys scope = new PushKeys("glass.platform.push.notifications");

    public PushKeys(String str) {
        super(str);
    }
}
