/*
 * Copies each value of the registered info sample-rate flow into the config's info threshold; run
 * suspends until that flow completes.
 */
package app.diagnostic

import app.diagnostics.DiagnosticsSampleRates
import app.module3.ApiRegistry

class PrimaryFloatCollectionTask(private val state: DiagnosticConfig) {

    suspend fun run() {
        val diagnostics =
            ApiRegistry.requireApi(DiagnosticsSampleRates::class.java)

        diagnostics.sampleRateInfo()
            .collect(PrimaryFloatCollector(state))
    }
}
