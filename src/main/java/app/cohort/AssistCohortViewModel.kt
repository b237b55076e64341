package app.cohort

import androidx.lifecycle.MutableLiveData
import app.assist.CohortDetails
import app.result.Result2
import glass.platform.tempo.api.content.layout.TempoLayout
import iap.assurance.AssuranceViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import lifecycle.createEventLiveData as toEvent

/**
 * Pushes each non-null value of state into results, so the initial null is never delivered to
 * observers.
 */
class AssistCohortViewModel : AssuranceViewModel("AssistCohortViewModel") {
    val state = MutableStateFlow<Result2<Pair<TempoLayout, CohortDetails>>?>(null)

    /** Where the cohort flow's results are written: the same flow as [state]. */
    val apiResults: MutableStateFlow<Result2<Pair<TempoLayout, CohortDetails>>?> get() = state

    val results = MutableLiveData<Result2<Pair<TempoLayout, CohortDetails>>>()
    val resultFlow = results.toEvent()

    init {
        scope().launch(dispatcher) {
            // filterNotNull skips the initial null; a later non-null value replaces the previous
            // one as a StateFlow keeps only the latest.
            state.filterNotNull().collect { result ->
                results.postValue(result)
            }
        }
    }
}
