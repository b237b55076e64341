package app.cohort

import app.analytics.info.AnalyticsInformation
import app.assist.CohortRequest
import app.dorreria.ui.DorreRiaApi
import app.module3.ApiRegistry
import app.result.LoadingState

internal suspend fun AssistCohortViewModel.refreshAssistCohort(cohortId: String, request: CohortRequest, params: AnalyticsInformation) {
    // Emit loading only while no state has been set yet.
    if (state.value == null) {
        results.postValue(LoadingState)
    }

    // The refreshed data is not returned here.
    ApiRegistry.requireApi(DorreRiaApi::class.java).refresh()
}
