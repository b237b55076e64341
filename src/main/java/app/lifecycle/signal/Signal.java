package app.lifecycle.signal;

import app.outcome.AnalyticsEvent;
import app.outcome.Outcome;

import java.time.Instant;

public abstract class Signal implements AnalyticsEvent {
    /**
     * Captured at construction; subclasses may override getStartTime instead.
     */
    public final Instant startTime = Instant.now();

    /**
     * Defaults below mark a signal as not skipped, not a terminator and carrying no error.
     */
    public abstract String getName();

    public Instant getStartTime() {
        return this.startTime;
    }

    public boolean isSkipped() {
        return false;
    }

    public boolean isTerminator() {
        return false;
    }

    public Outcome getTerminalError() {
        return null;
    }

    /**
     * Whether the signal is reported on its own as well as closing operations; off by default.
     */
    public boolean isReportable() {
        return false;
    }
}
