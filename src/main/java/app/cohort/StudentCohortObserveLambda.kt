/*
 * Forwards the values of DorreRiaApi's cohort LiveData, read as a flow, into the student view
 * model's apiResults, whose init collector maps them into state.
 */
package app.cohort

import app.analytics.info.AnalyticsInformation
import app.assist.CohortSource
import app.dorreria.ui.DorreRiaApi
import app.module3.ApiRegistry
import androidx.lifecycle.asFlow

object StudentCohortObserveLambda {
    suspend fun StudentCohortFormViewModel.observeStudentCohort(source: CohortSource, params: AnalyticsInformation) {
        ApiRegistry.requireApi(DorreRiaApi::class.java).cohortFlow().asFlow().collect {
            apiResults.emit(it)
        }
    }
}
