package app.history;

import java.time.Instant;

import kotlin.Pair;

import report.ReportContext;

import tracing.TracingSpan;

public interface TimedStringStore {

    String get(String str);

    String getIfFresh(String str, Instant instant);

    Pair<TracingSpan, String> loadWithSpan(String str, Instant instant);

    void put(String str, String str2, ReportContext reportContext);

    void remove(String str, Instant instant, ReportContext reportContext);

    void save(String str, String str2, Instant instant, Instant instant2, Instant instant3, ReportContext reportContext);
}
