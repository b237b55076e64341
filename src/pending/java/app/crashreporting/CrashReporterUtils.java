package app.crashreporting;

import android.util.Log;

import crashlytics.Crashlytics;

import crashcore.BackgroundWorker;
import crashcore.CrashController;
import crashcore.RecordExceptionTask;
import crashcore.WorkerRunnable;

public final class CrashReporterUtils {
    /**
     * Limits the missing-setup warning to one per process.
     */
    public static boolean warningLogged;

    /**
     * Returns null when Crashlytics is not initialized, so every caller must null-check.
     */
    public static Crashlytics getCrashlytics() {
        Crashlytics res = null;
        try {
            res = Crashlytics.getInstance();
        } catch (IllegalStateException e) {
            if (!warningLogged) {
                warningLogged = true;
                Log.w("CrashReporterUtils", "Crashlytics has not been setup for this app");
            }
        }
        return res;
    }

    public static void recordException(Throwable exception) {
        Crashlytics crashlytics = getCrashlytics();
        if (crashlytics != null) {
            // A null exception is dropped with a warning and is never queued.
            if (exception == null) {
                Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", (Throwable) null);
                return;
            }
            CrashController controller = crashlytics.core.controller;
            // Thread and time are captured on the calling thread before the task goes to the
            // background worker, so they reflect the failure site.
            Thread currentThread = Thread.currentThread();
            long currentTime = System.currentTimeMillis();
            RecordExceptionTask task = new RecordExceptionTask(controller, currentTime, exception, currentThread);
            BackgroundWorker worker = controller.backgroundWorker;
            worker.submit(new WorkerRunnable(task));
        }
    }
}
