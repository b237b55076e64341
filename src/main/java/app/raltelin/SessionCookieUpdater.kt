/*
 * Receives cookie changes from the SDK listener, stores both values on RalteLinTracker, and logs
 * the session replay link to whichever diagnostics sinks are registered.
 */
package app.raltelin

import app.module3.ApiRegistry
import com.lanvotro.instrument.LanvoTro
import diagnostics.DiagnosticsLogger
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import events.EventSource

object SessionCookieUpdater : Function2<String?, String?, Unit> {
  override fun invoke(sessionCookie: String?, userString: String?) {
    RalteLinTracker.sessionCookie = sessionCookie
    RalteLinTracker.userString = userString
    // With a null or empty cookie the replay link is not requested, and "not available" is logged
    // in its place.
    val sessionUrlMessage =
        if (RalteLinTracker.sessionCookie.isNullOrEmpty()) "not available"
        else LanvoTro.getReplay()
    val logTag = RalteLinTracker.tag.tag
    // Each sink is optional. When a sink's lookup returns null, that log call is skipped.
    ApiRegistry.getPlatformApiOrNull(DiagnosticsLogger::class.java)
        ?.logEvent(logTag, "ralteLinSessionUrl", sessionUrlMessage)
    ApiRegistry.getPlatformApiOrNull(LogSink::class.java)
        ?.logEvent(
            logTag,
            DiagnosticMetaData(
                EventSource.PLATFORM,
                listOf(logTag),
                mapOf(
                    "qmSessionCookie" to RalteLinTracker.sessionCookie,
                    "qmUserString" to RalteLinTracker.userString,
                    "qmSessionReplayLink" to sessionUrlMessage)),
            "QM tracking is enabled")
  }
}
