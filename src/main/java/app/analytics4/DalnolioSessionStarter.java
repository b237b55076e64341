/*
 * Starts a Pendo analytics session for an account and visitor, sending empty visitor and account
 * metadata maps.
 */
package app.analytics4;

import java.util.HashMap;

import sdk.pendo.io.Pendo;

public final class DalnolioSessionStarter implements SessionStarter {

    @Override
    public final void startSession(String accountId, String visitorId) {
        // Pendo takes the visitor id first, so the two ids are passed in the reverse of this
        // method's parameter order.
        Pendo.startSession(visitorId, accountId, new HashMap<>(), new HashMap<>());
    }
}
