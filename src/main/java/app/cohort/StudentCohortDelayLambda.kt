package app.cohort

import app.analytics.info.AnalyticsInformation
import app.dorreria.ui.DorreRiaApi
import app.module3.ApiRegistry
import androidx.lifecycle.asFlow
import app.assist.CohortMetaDataInput
import kotlinx.coroutines.delay

object StudentCohortDelayLambda {
    /**
     * Waits 300 ms before subscribing; the studentFlow collection then suspends until the flow
     * completes or the caller is cancelled.
     */
    suspend fun StudentCohortFormViewModel.delayThenCollectStudentCohort(source: CohortMetaDataInput, params: AnalyticsInformation) {
        delay(300)
        // The typed text is looked up; its options come through the student flow below.
        ApiRegistry.requireApi(DorreRiaApi::class.java).search(source)

        ApiRegistry.requireApi(DorreRiaApi::class.java).studentFlow().asFlow().collect {
            formResults.postValue(it)
        }
    }
}
