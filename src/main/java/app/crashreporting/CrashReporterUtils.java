/*
 * Gets the Crashlytics instance without throwing and records exceptions through it, doing nothing
 * when Crashlytics is not set up.
 */
package app.crashreporting;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashReporterUtils {
    /**
     * Set on the first failed lookup, so the setup warning is logged once instead of on every
     * call.
     */
    public static boolean warningLogged;

    public static FirebaseCrashlytics getCrashlytics() {
        FirebaseCrashlytics res = null;
        try {
            res = FirebaseCrashlytics.getInstance();
        } catch (IllegalStateException e) {
            if (!warningLogged) {
                warningLogged = true;
                Log.w("CrashReporterUtils", "Crashlytics has not been setup for this app");
            }
        }
        return res;
    }

    public static void recordException(Throwable exception) {
        FirebaseCrashlytics crashlytics = getCrashlytics();
        if (crashlytics != null) {
            // A null exception is checked only once Crashlytics is available; it is then logged as
            // a warning and dropped.
            if (exception == null) {
                Log.w("FirebaseCrashlytics", "A null value was passed to recordException. Ignoring.", (Throwable) null);
                return;
            }
            // Thread and time are captured on the calling thread, so they reflect the failure site.
            crashlytics.recordException(exception);
        }
    }
}
