/*
 * Sends an update failure to Diagnostics under the platform source with a fixed message;
 * showUpdateInFragment uses it as its error handler.
 */
package appupdate

import diagnostics2.DiagnosticMetaData
import diagnostics2.Diagnostics
import events.EventSource

internal val UpdateErrorLogger: (Exception) -> Unit = {
    Diagnostics.logException(
        throwable = it,
        metaData = DiagnosticMetaData(
            EventSource.PLATFORM,
            "AppUpdateApiImpl",
        ),
        message = "Error updating the app!"
    )
}
