package reporting;

import app.module3.PlatformApi;

/**
 * The trace sessions of the app, keyed by a caller's id (a fragment's render view id, for one).
 * Several ids may alias one session; stopping any of them finishes the session and drops every alias.
 */
public interface StateKey extends PlatformApi {
    /**
     * Finishes and drops the session that the id names; false when the id is null or names none.
     */
    boolean stopSession(String sessionId);

    /**
     * The session that the id names, created (and the id kept as its alias) when there is none yet.
     */
    ReportSession getOrCreateSession(String sessionId);

    ReportSession getSession(String sessionId);
}
