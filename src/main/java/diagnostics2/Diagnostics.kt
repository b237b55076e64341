/*
 * Routes reported problems. The factories build LogExceptionHandler objects from
 * DiagnosticMetaData, and assertTrue and logException both funnel into report. report chooses a
 * path by device memory. On low-RAM devices it passes a ThrowingAction to log; otherwise it sends
 * the error to the platform LogSink. log writes tags and the owner's team name to an optional
 * DiagnosticsLogger, runs the action, then calls logMessages for those keys.
 */
package diagnostics2

import app.flags.PlatformInfo
import app.module3.ApiRegistry
import diagnostics.DiagnosticsLogger
import logging.LogTagged
import events.EventSource

object Diagnostics {
    @JvmStatic
    fun forComponent(
        component: LogTagged,
        owner: EventSource,
        messageFormat: String
    ): LogExceptionHandler {
        val tag = component.TAG
        return LogExceptionHandler(DiagnosticMetaData(owner, tag), messageFormat)
    }

    @JvmStatic
    fun wrap(metaData: DiagnosticMetaData): LogExceptionHandler {
        // "%s" passes the message through unformatted.
        return LogExceptionHandler(metaData, "%s")
    }

    @JvmStatic
    fun forOwner(
        owner: EventSource,
        messageFormat: String
    ): LogExceptionHandler {
        // messageFormat becomes the metadata tag here, not the format.
        return LogExceptionHandler(DiagnosticMetaData(owner, messageFormat), "%s")
    }

    @JvmStatic
    fun report(
        metaData: DiagnosticMetaData,
        tag: String,
        message: String,
        throwable: Throwable
    ) {
        // On this path the throwable is rethrown from inside log, but only if a DiagnosticsLogger
        // is registered; otherwise nothing is recorded.
        if (ApiRegistry.getPlatformApi(PlatformInfo::class.java).isLowRam()) {
            log(metaData, ThrowingAction(throwable))
        } else {
            ApiRegistry.getPlatformApi(LogSink::class.java)
                .logError(metaData, tag, message, throwable)
        }
    }

    @JvmStatic
    fun assertTrue(
        assertion: Boolean,
        metaData: DiagnosticMetaData,
        message: String
    ) {
        // A true assertion costs nothing beyond this check.
        if (assertion) return

        val exception: Throwable = IllegalStateException(message)

        // Drop frames of this class so the trace points at the caller.
        val blockPackage = Diagnostics::class.java.canonicalName
        // Only frames whose class is exactly Diagnostics are removed; frames from the
        // DiagnosticAssertReference lambda stay.
        val stripped = exception.stackTrace.filterNot { block ->
            block.className == blockPackage
        }.toTypedArray()
        exception.stackTrace = stripped

        report(metaData, "assert", message, exception)
    }

    @JvmStatic
    fun logException(
        throwable: Throwable,
        metaData: DiagnosticMetaData,
        message: String? = null
    ) {
        // A null message is sent as an empty string.
        report(metaData, "logException", message.orEmpty(), throwable)
    }

    @JvmStatic
    fun log(metaData: DiagnosticMetaData, logger: () -> Unit) {
        // getApi may return null, and then neither logging nor the logger action runs.
        val diagnosticsLogger: DiagnosticsLogger? =
            ApiRegistry.getApi(DiagnosticsLogger::class.java)

        diagnosticsLogger?.run {
            // The tags are joined with commas, so ["a","b"] is logged as "a,b".
            logEvent("log", "tags", metaData.tags.joinToString(","))
            logEvent("log", "team", metaData.owner.teamName)
            logger()
            logMessages("tags", "team")
        }
    }
}
