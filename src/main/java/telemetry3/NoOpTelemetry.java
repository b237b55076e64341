/*
 * A Telemetry that records nothing: every logging, event and flush call returns without effect.
 * getSessionId returns the id given at construction. startEvent still returns a generated hex id,
 * so callers get a usable event id.
 */
package telemetry3;

import app.tracing2.IdGenerator;

import java.time.Instant;
import java.util.Map;

public final class NoOpTelemetry implements Telemetry
{
    public final String sessionId;

    public NoOpTelemetry(final String sessionId)
    {
        this.sessionId = sessionId;
    }

    @Override
    public final void endEvent(final String eventId, final Instant timestamp)
    {
    }

    @Override
    public final void finishEvent(final String eventId, final Instant timestamp, final ReportContext result)
    {
    }

    @Override
    public final void flush()
    {
    }

    @Override
    public final String getSessionId()
    {
        return sessionId;
    }

    @Override
    public final void logError(final String message, final String code, final String context)
    {
    }

    @Override
    public final void logEvent(final String code, final String message, final Instant timestamp,
        final Map<String, ? extends Object> attributes)
    {
    }

    @Override
    public final void logMessage(final String message)
    {
    }

    @Override
    public final String startEvent(final String message, final String context,
        final Instant timestamp)
    {
        // The arguments are ignored, and the id comes only from IdGenerator.
        return IdGenerator.generateHexValue();
    }
}
