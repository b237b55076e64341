/*
 * Registers diagnostic services with the platform registry at initialize, binding the log sink to
 * DiagnosticLogger and sample rates to RemoteDiagnosticsSampleRates.
 */
package app.diagnostic

import android.content.Context
import app.diagnostics.DiagnosticsSampleRates
import app.diagnostics.RemoteDiagnosticsSampleRates
import app.module3.Module
import app.module3.ServiceRegistry
import app.platform.registry.PlatformApiRegistry
import diagnostics2.LogSink

class DiagnosticModule : Module {

    override val TAG: String
        get() = "DiagnosticModule"

    override fun initialize(context: Context, registry: ServiceRegistry) {
        // The registry must be a PlatformApiRegistry; any other implementation makes this cast
        // throw ClassCastException.
        val core = registry as PlatformApiRegistry

        core.register(LogSink::class.java) { DiagnosticLogger() }
        core.register(DiagnosticsSampleRates::class.java) { RemoteDiagnosticsSampleRates() }
    }

    override fun attach(context: Context) {

    }
}
