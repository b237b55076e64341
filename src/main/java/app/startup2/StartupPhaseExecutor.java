/*
 * Runs one startup phase. It starts the phase on the shared StartupTracker, then takes each
 * initializer in list order, records a timing mark for it and calls initialize with the
 * application. Padded banners are logged before and after each step.
 */
package app.startup2;

import android.app.Application;
import android.os.SystemClock;
import android.util.Log;

import glass.platform.performance.PerformanceTracker;
import glass.platform.performance.TimeStamp;

import kotlin.text.StringsKt;

import app.startup7.AppInitializer;

public final class StartupPhaseExecutor {

    public static void execute(Application application, StartupPhase startupPhase) {
        // Banners are padded to 80 characters, with '-' for phases and '+' for subphases, so they
        // stand out in the log.
        Log.v("StartupPhaseExecutor", StringsKt.padEnd("----Start Startup Phase: " + startupPhase.name, 80, '-'));
        StartupTracker.tracker.startPhase(startupPhase.name);
        for (AppInitializer startupSubphase : startupPhase.subphases) {
            Log.v("StartupPhaseExecutor", StringsKt.padEnd("++++Start Subphase: ".concat(startupSubphase.getTag()), 80, '+'));
            String tag = startupSubphase.getTag();
            PerformanceTracker.SequentialPerformanceTracker tracker = StartupTracker.tracker;
            // Holding the tracker's lock makes flushing the previous pending subphase and setting
            // the new one a single step; no mark is set until the tracker has started.
            synchronized (tracker) {
                if (tracker.getStarted()) {
                    tracker.flushPendingPhase();
                    tracker.setPendingPhase(new PerformanceTracker.PhaseTimestamp(tag, new TimeStamp(SystemClock.elapsedRealtime())));
                }
            }
            // Runs synchronously, so each subphase ends before the next one's mark is taken.
            startupSubphase.initialize(application);
            Log.v("StartupPhaseExecutor", StringsKt.padEnd("++++End Subphase: ".concat(startupSubphase.getTag()), 80, '+'));
        }
    }
}
