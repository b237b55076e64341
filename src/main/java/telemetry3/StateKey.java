/*
 * Platform API to create, look up and check for telemetry sessions by id.
 */
package telemetry3;

import app.module3.PlatformApi;

public interface StateKey extends PlatformApi
{
    Telemetry createSession(String sessionId);
    Telemetry getSession(String sessionId);
    boolean hasSession(String sessionId);
}
