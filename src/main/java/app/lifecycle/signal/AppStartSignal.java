/*
 * Defines the one AppStart signal, a terminator whose start time is pushed back from class-load
 * time by the process uptime, so the operation it opens is dated to process start.
 */
package app.lifecycle.signal;

import java.time.Instant;

public final class AppStartSignal extends Signal {
    public static final AppStartSignal instance;
    public static final String name;
    public static final Instant startTime;
    /**
     * Always true, so the handler ends the open operation and, since isSkipped is inherited as
     * false, begins an AppStart one.
     */
    public static final boolean terminator;

    static {
        AppStartSignal appStartSignal = new AppStartSignal();
        instance = appStartSignal;
        name = "AppStart";
        // The process start time is known from API 24; below it the CPU time stands in.
        startTime = Instant.now().minusMillis(android.os.Build.VERSION.SDK_INT >= 24
                ? android.os.SystemClock.elapsedRealtime() - android.os.Process.getStartElapsedRealtime()
                : android.os.Process.getElapsedCpuTime());
        terminator = true;
    }

    @Override // app.lifecycle.signal.Signal
    public final String getName() {
        return name;
    }

    @Override // app.lifecycle.signal.Signal
    public final Instant getStartTime() {
        return startTime;
    }

    @Override // app.lifecycle.signal.Signal
    public final boolean isTerminator() {
        return terminator;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppStartSignal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1183686713;
    }

    @Override
    public final String toString() {
        return "AppStart";
    }
}
