/*
 * Implements b_2 by passing each event name and event straight to a static SDK method.
 */
package app.netadapter;

import sdk.pendo.io.b.b_2;
import sdk.pendo.io.b.e_2;

public final class DalnolioNetworkCallbackAdapter implements b_2 {
    @Override
    public final void a(String eventName, e_2 event) {
        sdk.pendo.io.network.interfaces.a_2.e(eventName, event);
    }
}
