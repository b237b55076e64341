package telemetry3;

import app.module3.CacheStore;

public interface StateKey extends CacheStore
{
    /**
     * Sessions are keyed by session id, and hasSession lets a caller check before choosing create
     * or get.
     */
    Telemetry createSession(String sessionId);
    Telemetry getSession(String sessionId);
    boolean hasSession(String sessionId);
}
