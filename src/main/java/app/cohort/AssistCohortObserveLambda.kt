/*
 * Forwards the values of DorreRiaApi's cohort LiveData, read as a flow, into the assist view
 * model's apiResults, which is its state flow.
 */
package app.cohort

import app.analytics.info.AnalyticsInformation
import app.assist.CohortSource
import app.dorreria.ui.DorreRiaApi
import app.module3.ApiRegistry
import androidx.lifecycle.asFlow

object AssistCohortObserveLambda {
    suspend fun AssistCohortViewModel.observeAssistCohort(source: CohortSource, params: AnalyticsInformation) {
        ApiRegistry.requireApi(DorreRiaApi::class.java).cohortFlow().asFlow().collect {
            apiResults.emit(it)
        }
    }
}
