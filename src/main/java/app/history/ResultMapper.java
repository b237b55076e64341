/*
 * Converts an Outcome into a telemetry ReportContext. Cancelled and error outcomes keep their
 * details, and an empty outcome maps to the shared success instance.
 */
package app.history;

import kotlin.NoWhenBranchMatchedException;

import app.outcome.Outcome;

import telemetry3.ReportContext;

public final class ResultMapper {
    public static final ReportContext toResult(Outcome $this$toResult) {
        if ($this$toResult instanceof Outcome.Cancelled) {
            return new ReportContext.TelemetryCancelled(((Outcome.Cancelled) $this$toResult).getDetails());
        }
        if ($this$toResult instanceof Outcome.Error) {
            return new ReportContext.TelemetryError(((Outcome.Error) $this$toResult).getDetails());
        }
        if ($this$toResult instanceof Outcome.Empty) {
            return ReportContext.TelemetrySuccess.SUCCESS_INSTANCE;
        }
        // Any other Outcome subtype throws here, as a Kotlin when with no else branch does.
        throw new NoWhenBranchMatchedException();
    }
}
