package app.startup2;

import glass.platform.performance.PerformanceTracker;

/**
 * Times the application's startup: each startup phase is a phase of this tracker and each of its
 * tasks a sub-phase. It starts running when the process loads it.
 */
public final class StartupTracker {
    public static final PerformanceTracker.SequentialPerformanceTracker tracker =
            new PerformanceTracker.SequentialPerformanceTracker(true);
}
