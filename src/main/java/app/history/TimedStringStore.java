/*
 * Declares timing of named operations, phases and page loads against Instants, each reported with
 * a ReportContext. beginOperation returns a TraceHandle paired with a string, and the other calls
 * take string ids.
 */
package app.history;

import java.time.Instant;

import kotlin.Pair;

import telemetry3.ReportContext;

import tracing.TraceHandle;

public interface TimedStringStore {

    String phaseSpanName(String str);

    String finishPage(String str, Instant instant);

    Pair<TraceHandle, String> beginOperation(String str, Instant instant);

    void recordPhase(String spanId, String name, ReportContext reportContext);

    void finishOperation(String str, Instant instant, ReportContext reportContext);

    void recordPageLoaded(String spanId, String name, Instant instant, Instant instant2, Instant instant3, ReportContext reportContext);
}
