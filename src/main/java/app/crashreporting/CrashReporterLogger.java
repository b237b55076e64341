/*
 * Sends diagnostics to Firebase Crashlytics, mostly as custom keys, and forwards errors to
 * CrashReporterUtils.recordException. Each method fetches the Crashlytics instance on every call
 * and does nothing if it is unavailable.
 */
package app.crashreporting;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import diagnostics.DiagnosticsLogger;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;

public final class CrashReporterLogger implements DiagnosticsLogger {
    @Override
    public void logDuration(long duration) {
        // The value is read as milliseconds since the epoch and formatted in the default locale;
        // repeated calls overwrite the same key.
        String format = DateFormat.getDateTimeInstance().format(new Date(duration));
        FirebaseCrashlytics it = CrashReporterUtils.getCrashlytics();
        if (it != null) {
            it.setCustomKey("Session info: current_time", format);
        }
    }

    @Override
    public void logMessages(String... messages) {
        for (String it : Arrays.copyOf(messages, messages.length)) {
            FirebaseCrashlytics it2 = CrashReporterUtils.getCrashlytics();
            if (it2 != null) {
                // Each message becomes a key with an empty value, so duplicate messages collapse
                // into one key.
                it2.setCustomKey("log: " + it, "");
            }
        }
    }

    @Override
    public void logError(Throwable t) {
        CrashReporterUtils.recordException(t);
    }

    @Override
    public void logEvent(String tag, String message, String ex) {
        FirebaseCrashlytics it = CrashReporterUtils.getCrashlytics();
        if (it != null) {
            // The key joins tag and message, so a repeated tag and message pair overwrites the
            // earlier value.
            it.setCustomKey(tag + ": " + message, ex);
        }
    }
}
