package app.cohort

import androidx.lifecycle.MutableLiveData
import app.result.Result2
import glass.platform.tempo.api.content.layout.TempoLayout
import iap.assurance.AssuranceViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.assist.CohortDetails
import lifecycle.createEventLiveData as toEvent

class StudentCohortFormViewModel : AssuranceViewModel("StudentCohortFormViewModel") {

    /**
     * Cancelled in onCleared, so a job stored here does not outlive the view model.
     */
    var formJob: Job? = null

    /**
     * Starts null so the refresh helper can tell that nothing has been loaded yet.
     */
    val state = MutableStateFlow<Result2<TempoLayout>?>(null)

    val results = MutableLiveData<Result2<TempoLayout>>()
    /**
     * Same object as results, not a copy.
     */
    val resultsView = results
    val formResults = MutableLiveData<Result2<CohortDetails>>()
    val formResultFlow = formResults.toEvent()

    /**
     * Collection runs on dispatcher in the view model scope until that scope ends.
     */
    init {
        scope().launch(dispatcher) {
            state.filterNotNull().collect { result ->
                results.postValue(result)
            }
        }
    }

    override fun onCleared() {
        // Only formJob is cancelled here; other jobs must be tied to the scope.
        formJob?.cancel()
    }
}
