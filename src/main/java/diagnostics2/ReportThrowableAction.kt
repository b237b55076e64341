/*
 * Function object that, when invoked, passes its throwable to the platform DiagnosticsLogger's
 * logError.
 */
package diagnostics2

import app.module3.ApiRegistry
import diagnostics.DiagnosticsLogger

class ReportThrowableAction(val throwable: Throwable) : () -> Unit {
    override fun invoke() {
        ApiRegistry.getPlatformApi(DiagnosticsLogger::class.java).logError(throwable)
    }
}
