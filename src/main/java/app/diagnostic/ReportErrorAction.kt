/*
 * When invoked, logs the wrapped throwable through the platform DiagnosticsLogger, looking the
 * logger up again on every call.
 */
package app.diagnostic

import app.module3.ApiRegistry
import diagnostics.DiagnosticsLogger

class ReportErrorAction(
    private val error: Throwable
) : () -> Unit {
    override fun invoke() {
        val logger: DiagnosticsLogger =
            ApiRegistry.getPlatformApi(DiagnosticsLogger::class.java)
        logger.logError(error)
    }

}
