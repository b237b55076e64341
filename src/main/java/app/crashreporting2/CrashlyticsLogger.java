/*
 * Turns log calls of every level except sensitive into Crashlytics log lines. Each line is built
 * from a level prefix such as "E/", the tag, ": " and the message. Assert and error calls that
 * carry a throwable also pass the current time to a registered DiagnosticsLogger, log through
 * CrashReporterUtils.getCrashlytics and hand the throwable to CrashReporterUtils.recordException.
 * All other calls fetch FirebaseCrashlytics directly and drop the message when it is not set up.
 * The static CrashReporterUtils.warningLogged flag is shared by every level, so the setup warning
 * is written on the first failure and skipped after that.
 */
package app.crashreporting2;

import app.format.LogMessageFormatter;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.crashreporting.CrashReporterUtils;

import app.module3.ApiRegistry;

import diagnostics.DiagnosticsLogger;

import logging.AbstractLogger;

public final class CrashlyticsLogger extends AbstractLogger {
    @Override // logging.AbstractLogger
    public final void onAssert(String tag, String msg, Throwable throwable) {
        // With a throwable, the message goes through CrashReporterUtils.getCrashlytics, whose
        // result may be null, and the throwable is recorded too. The return keeps the line from
        // being logged a second time by the path below.
        if (throwable != null) {
            DiagnosticsLogger diagnosticsLogger = ApiRegistry.getApi(DiagnosticsLogger.class);
            if (diagnosticsLogger != null) {
                // The diagnostics logger is optional; when none is registered, only the timing
                // step is skipped.
                diagnosticsLogger.logDuration(System.currentTimeMillis());
            }
            String message = LogMessageFormatter.format("WTF/", tag, ": ", msg);
            FirebaseCrashlytics endpoints = CrashReporterUtils.getCrashlytics();
            if (endpoints != null) {
                endpoints.log(message);
            }
            CrashReporterUtils.recordException(throwable);
            return;
        }
        String message2 = LogMessageFormatter.format("WTF/", tag, ": ", msg);
        // Stays null when Crashlytics is not set up, so the null check below drops the message.
        FirebaseCrashlytics endpoints2 = null;
        // FirebaseCrashlytics.getInstance throws IllegalStateException before Crashlytics is set up.
        // Catching it lets logging go on without crashing, and the message is dropped.
        try {
            endpoints2 = FirebaseCrashlytics.getInstance();
        } catch (IllegalStateException unused) {
            // Setting the flag before the first warning means that later failures at any level,
            // not just assert, skip Log.w.
            if (!CrashReporterUtils.warningLogged) {
                CrashReporterUtils.warningLogged = true;
                Log.w("CrashReporterUtils", "Crashlytics has not been setup for this app");
            }
        }
        if (endpoints2 != null) {
            endpoints2.log(message2);
        }
    }

    @Override // logging.AbstractLogger
    public final void onDebug(String tag, String msg, Throwable throwable) {
        // Debug lines only become Crashlytics log lines; the throwable argument is ignored.
        String message = LogMessageFormatter.format("D/", tag, ": ", msg);
        FirebaseCrashlytics endpoints = null;
        try {
            endpoints = FirebaseCrashlytics.getInstance();
        } catch (IllegalStateException unused) {
            if (!CrashReporterUtils.warningLogged) {
                CrashReporterUtils.warningLogged = true;
                Log.w("CrashReporterUtils", "Crashlytics has not been setup for this app");
            }
        }
        if (endpoints != null) {
            endpoints.log(message);
        }
    }

    @Override // logging.AbstractLogger
    public final void onError(String tag, String msg, Throwable throwable) {
        // Same flow as onAssert with the "E/" prefix: only a non-null throwable triggers the
        // duration log and the exception record.
        if (throwable != null) {
            DiagnosticsLogger diagnosticsLogger = ApiRegistry.getApi(DiagnosticsLogger.class);
            if (diagnosticsLogger != null) {
                diagnosticsLogger.logDuration(System.currentTimeMillis());
            }
            String message = LogMessageFormatter.format("E/", tag, ": ", msg);
            FirebaseCrashlytics endpoints = CrashReporterUtils.getCrashlytics();
            if (endpoints != null) {
                endpoints.log(message);
            }
            CrashReporterUtils.recordException(throwable);
            return;
        }
        String message2 = LogMessageFormatter.format("E/", tag, ": ", msg);
        FirebaseCrashlytics endpoints2 = null;
        try {
            endpoints2 = FirebaseCrashlytics.getInstance();
        } catch (IllegalStateException unused) {
            if (!CrashReporterUtils.warningLogged) {
                CrashReporterUtils.warningLogged = true;
                Log.w("CrashReporterUtils", "Crashlytics has not been setup for this app");
            }
        }
        if (endpoints2 != null) {
            endpoints2.log(message2);
        }
    }

    @Override // logging.AbstractLogger
    public final void onInfo(String tag, String msg, Throwable throwable) {
        // Info lines are handled like debug ones, and the throwable is ignored.
        String message = LogMessageFormatter.format("I/", tag, ": ", msg);
        FirebaseCrashlytics endpoints = null;
        try {
            endpoints = FirebaseCrashlytics.getInstance();
        } catch (IllegalStateException unused) {
            if (!CrashReporterUtils.warningLogged) {
                CrashReporterUtils.warningLogged = true;
                Log.w("CrashReporterUtils", "Crashlytics has not been setup for this app");
            }
        }
        if (endpoints != null) {
            endpoints.log(message);
        }
    }

    // Not forwarded to Crashlytics.
    @Override // logging.AbstractLogger
    public final void onSensitive(String tag, String msg, Throwable throwable) {
    }

    @Override // logging.AbstractLogger
    public final void onVerbose(String tag, String msg, Throwable throwable) {
        // Verbose lines follow the same path as debug, and the throwable is ignored.
        String message = LogMessageFormatter.format("V/", tag, ": ", msg);
        FirebaseCrashlytics endpoints = null;
        try {
            endpoints = FirebaseCrashlytics.getInstance();
        } catch (IllegalStateException unused) {
            if (!CrashReporterUtils.warningLogged) {
                CrashReporterUtils.warningLogged = true;
                Log.w("CrashReporterUtils", "Crashlytics has not been setup for this app");
            }
        }
        if (endpoints != null) {
            endpoints.log(message);
        }
    }

    @Override // logging.AbstractLogger
    public final void onWarn(String tag, String msg, Throwable throwable) {
        // Warnings are logged as text only; unlike onError, a throwable here is neither timed nor
        // recorded.
        String message = LogMessageFormatter.format("W/", tag, ": ", msg);
        FirebaseCrashlytics endpoints = null;
        try {
            endpoints = FirebaseCrashlytics.getInstance();
        } catch (IllegalStateException unused) {
            if (!CrashReporterUtils.warningLogged) {
                CrashReporterUtils.warningLogged = true;
                Log.w("CrashReporterUtils", "Crashlytics has not been setup for this app");
            }
        }
        if (endpoints != null) {
            endpoints.log(message);
        }
    }
}
