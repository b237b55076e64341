/*
 * Routes diagnostic events, errors and API failures to two outputs: an analytics LogEvent sent
 * through AnalyticsTracker, and a formatted console line written through Logger3. The analytics
 * path runs only when the config's logLevel is at or below the matching threshold and force update
 * is off. The console path runs on every call. logWithPayload and logError both go through
 * logException, which adds exception details to the extras before tracking; logEvent tracks the
 * extras unchanged.
 */
package app.diagnostic;

import app.analytics.events.AnalyticsTracker;

import forceupdate.ForceUpdateController;

import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import logging.Logger3;

import app.module3.ApiRegistry;

import app.result.ApiError;

import diagnostics2.DiagnosticMetaData;
import diagnostics2.Diagnostics;
import diagnostics2.LogSink;

public final class DiagnosticLogger implements LogSink {
    /**
     * Each DiagnosticLogger builds its own config, and that constructor immediately starts
     * background coroutines.
     */
    public final DiagnosticConfig config = new DiagnosticConfig(null);

    /**
     * Builds a multi-line summary of event type, message, comma-joined tags, extras formatted by
     * EntryFormatter, and owner, then strips the common indentation before logging it.
     */
    public static void logToConsole(ApiError apiError, DiagnosticMetaData diagnosticMetaData, String eventType, String message, Throwable throwable) {
        String extrasLabel = ",\n            extras=[";
        String ownerLabel = "\n            owner=";
        String tagsLabel = ",\n            tags=";
        String messageLabel = ",\n            message=";
        String eventTypeLabel = "\n            eventType=";
        String tags = CollectionsKt.joinToString(diagnosticMetaData.getTags(), ", ", "", "", -1, "...", null);
        StringBuilder sb = new StringBuilder();
        sb.append(eventTypeLabel);
        sb.append(eventType);
        sb.append(messageLabel);
        sb.append(message);
        sb.append(tagsLabel);
        sb.append(tags);
        sb.append(extrasLabel);
        sb.append(CollectionsKt.joinToString(diagnosticMetaData.getExtras().entrySet(), ", ", "", "", -1, "...", EntryFormatter.INSTANCE));
        sb.append("]");
        sb.append(ownerLabel);
        sb.append(diagnosticMetaData.getOwner());
        sb.append("\n        ");
        String details = StringsKt.trimIndent(sb.toString());
        // The first tag is used as the log tag, falling back to the message
        String logTag = CollectionsKt.firstOrNull(diagnosticMetaData.getTags());
        if (logTag == null) {
            logTag = message;
        }
        // Info level is used only when there is neither a throwable nor an ApiError; an ApiError
        // on its own still logs at warn level, with a null throwable.
        if (throwable == null && apiError == null) {
            Logger3.info(logTag, details);
        } else {
            Logger3.warn(logTag, details, throwable);
        }
    }

    @Override
    public final void logWithPayload(DiagnosticMetaData diagnosticMetaData, ApiError apiError, String message) {
        // API failures use the fixed event type "apiFailure" and carry no throwable, so no
        // ReportErrorAction is ever sent for them.
        String eventType = "apiFailure";
        logException(apiError, diagnosticMetaData, eventType, message, null);
    }

    @Override
    public final void logEvent(String eventType, DiagnosticMetaData diagnosticMetaData, String message) {
        DiagnosticConfig diagnosticConfig = this.config;
        // The infoThreshold is stored inside the LogEvent. The console call below runs whether or
        // not the event is tracked.
        if (diagnosticConfig.logLevel <= diagnosticConfig.infoThreshold) {
            ForceUpdateController forceUpdateController = ApiRegistry.getPlatformApi(ForceUpdateController.class);
            if (!forceUpdateController.isForceUpdateEnabled()) {
                ApiRegistry.getPlatformApi(AnalyticsTracker.class).track(new LogEvent(LogEvent.Severity.INFO, eventType, diagnosticMetaData.getTags(), message, diagnosticMetaData.getOwner(), diagnosticConfig.infoThreshold, diagnosticMetaData.getExtras()));
            }
        }
        logToConsole(null, diagnosticMetaData, eventType, message, null);
    }

    @Override
    public final void logError(DiagnosticMetaData diagnosticMetaData, String eventType, String message, Throwable throwable) {
        logException(null, diagnosticMetaData, eventType, message, throwable);
    }

    public final void logException(ApiError apiError, DiagnosticMetaData diagnosticMetaData, String eventType, String message, Throwable throwable) {
        // Errors such as OutOfMemoryError are rethrown at once, so nothing below runs for them.
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }
        DiagnosticConfig diagnosticConfig = this.config;
        if (diagnosticConfig.logLevel <= diagnosticConfig.errorThreshold) {
            ForceUpdateController forceUpdateController = ApiRegistry.getPlatformApi(ForceUpdateController.class);
            if (!forceUpdateController.isForceUpdateEnabled()) {
                // Works on a copy, so adding exceptionType and exceptionMessage leaves the
                // caller's metadata extras unchanged.
                Map mutableMap = MapsKt.toMutableMap(diagnosticMetaData.getExtras());
                String exceptionType;
                // Type precedence is the ApiError's class name first, then the throwable's class
                // name, then "No type found" when both are null.
                if (apiError != null) {
                    exceptionType = apiError.getClass().getSimpleName();
                } else {
                    if (throwable != null) {
                        exceptionType = throwable.getClass().getSimpleName();
                    } else {
                        exceptionType = null;
                    }
                    if (exceptionType == null) {
                        exceptionType = "No type found";
                    }
                }
                mutableMap.put("exceptionType", exceptionType);
                String exceptionMessage;
                // Message precedence is the throwable's message first, then the ApiError's
                // message, then "No message found".
                if (throwable == null || (exceptionMessage = throwable.getMessage()) == null) {
                    if (apiError != null) {
                        exceptionMessage = apiError.getMessage();
                    } else {
                        exceptionMessage = null;
                    }
                    if (exceptionMessage == null) {
                        exceptionMessage = "No message found";
                    }
                }
                // Keeps at most 256 characters: a 300-character message is cut to its first 256,
                // while a 40-character message is kept whole.
                mutableMap.put("exceptionMessage", exceptionMessage.substring(0, RangesKt.coerceAtMost(exceptionMessage.length(), 256)));
                Map<String, Object> apiExtras;
                if (apiError != null) {
                    apiExtras = apiError.getDetails();
                } else {
                    apiExtras = null;
                }
                // MapsKt.plus lets the ApiError details win on a key clash, so a details key named
                // exceptionType or exceptionMessage replaces the value set above.
                Map plus = MapsKt.plus(mutableMap, apiExtras == null ? MapsKt.emptyMap() : apiExtras);
                LogEvent logEvent = new LogEvent(LogEvent.Severity.ERROR, eventType, diagnosticMetaData.getTags(), message, diagnosticMetaData.getOwner(), diagnosticConfig.errorThreshold, plus);
                ApiRegistry.getPlatformApi(AnalyticsTracker.class).track(logEvent);
                // Only an actual throwable is passed on to Diagnostics; errors without one are
                // tracked but not reported there.
                if (throwable != null) {
                    Diagnostics.INSTANCE.log(diagnosticMetaData, new ReportErrorAction(throwable));
                }
            }
        }
        String consoleMessage;
        // Console text uses the caller's message first, then the throwable's message, then the
        // ApiError's message, then "No message found". This runs even when tracking was skipped.
        if (message == null) {
            if (throwable != null) {
                consoleMessage = throwable.getMessage();
            } else {
                consoleMessage = null;
            }
            if (consoleMessage == null) {
                if (apiError != null) {
                    consoleMessage = apiError.getMessage();
                } else {
                    consoleMessage = null;
                }
                if (consoleMessage == null) {
                    consoleMessage = "No message found";
                }
            }
        } else {
            consoleMessage = message;
        }
        logToConsole(apiError, diagnosticMetaData, eventType, consoleMessage, throwable);
    }
}
