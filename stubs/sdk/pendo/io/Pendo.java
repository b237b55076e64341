/*
 * Stand-in for the in-app guidance SDK's entry point (sdk.pendo.io.Pendo), which no registry here
 * serves. The real SDK opens a session for a visitor and account and reports it to its server;
 * this stand-in only keeps the current session's ids and data, so the app runs without it.
 */
package sdk.pendo.io;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Pendo {
    private static String visitorId;
    private static String accountId;
    private static Map<String, Object> visitorData = Collections.emptyMap();
    private static Map<String, Object> accountData = Collections.emptyMap();

    private Pendo() {
    }

    /** Starts a session for the visitor and account, replacing the one before. */
    public static synchronized void startSession(String visitorId, String accountId,
            Map<String, ?> visitorData, Map<String, ?> accountData) {
        Pendo.visitorId = visitorId;
        Pendo.accountId = accountId;
        Pendo.visitorData = visitorData != null ? new HashMap<String, Object>(visitorData) : Collections.emptyMap();
        Pendo.accountData = accountData != null ? new HashMap<String, Object>(accountData) : Collections.emptyMap();
    }
}
