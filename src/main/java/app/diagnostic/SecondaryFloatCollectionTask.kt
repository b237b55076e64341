/*
 * Copies each value of the registered error sample-rate flow into the config's error threshold;
 * run suspends until that flow completes.
 */
package app.diagnostic

import app.diagnostics.DiagnosticsSampleRates
import app.module3.ApiRegistry

class SecondaryFloatCollectionTask(private val state: DiagnosticConfig) {

    suspend fun run() {
        val diagnostics =
            ApiRegistry.requireApi(DiagnosticsSampleRates::class.java)
        diagnostics.sampleRateError()
            .collect(SecondaryFloatCollector(state))
    }
}
