package app.cohort

import androidx.lifecycle.MutableLiveData
import app.analytics.info.AnalyticsInformation
import app.assist.CohortRequest
import app.assist.CohortSource
import app.cohort.StudentCohortObserveLambda.observeStudentCohort
import app.result.ApiResult
import app.result.ErrorResult
import auth.mapper.AccountDetailsInfo
import app.assist.StudentFormInputImpl
import app.dorreria.ui.DorreRiaApi
import app.module3.ApiRegistry
import app.result.LoadingState
import app.result.Result2
import com.miroro.glass.auth.domain.CohortVerificationStatus
import com.miroro.glass.auth.ui.dorreria.data.StudentCohortContext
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
    /** Where the cohort flow's results are written; their layout goes on to [state]. */
    val apiResults = MutableStateFlow<Result2<Pair<TempoLayout, CohortDetails>>?>(null)

    /** The member's account details, as the form gets them (IapAssuranceBinder). */
    val accountDetailsInfo = MutableLiveData<Result2<AccountDetailsInfo>>()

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
        scope().launch(dispatcher) {
            apiResults.filterNotNull().collect { result ->
                state.value = when (result) {
                    is ErrorResult -> ErrorResult(result.result.getOrNull()?.let { ApiResult.Success(it.first) } ?: ApiResult.Failure(result.result.error))
                    is LoadingState -> LoadingState
                }
            }
        }
    }

    /** Collects the cohort form's content into [apiResults]; started by the first [onRetry]. */
    private var cohortJob: Job? = null

    /** The submitted form's verification status: loading first, then the service's answer. */
    val submitResults = MutableLiveData<Result2<CohortVerificationStatus>>()
    val submitPersonalInfo = submitResults.toEvent()

    /** Loads the student form of the context's client again; the content arrives through [results]. */
    fun onRetry(cohortContext: StudentCohortContext, analyticsData: AnalyticsInformation) {
        val info = cohortContext.verificationInfo
        if (cohortJob == null) {
            cohortJob = scope().launch(dispatcher) {
                observeStudentCohort(CohortSource(info.cohortType, info.clientId), analyticsData)
            }
        }
        scope().launch(dispatcher) {
            refreshStudentCohort(info.clientId, CohortRequest(info.clientId, info.cohortType), analyticsData)
        }
    }

    /** Submits the filled-in student form; the status arrives through [submitPersonalInfo]. */
    fun onObserveSchoolCohort(cohortSelectionInput: StudentFormInputImpl, analyticsData: AnalyticsInformation) {
        submitResults.postValue(LoadingState)
        scope().launch(dispatcher) {
            submitResults.postValue(ApiRegistry.requireApi(DorreRiaApi::class.java).submitPersonalInfo(cohortSelectionInput))
        }
    }

    override fun onCleared() {
        // Only formJob is cancelled here; other jobs must be tied to the scope.
        formJob?.cancel()
    }
}
