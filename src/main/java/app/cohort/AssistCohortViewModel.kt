package app.cohort

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.analytics.info.AnalyticsInformation
import app.assist.AssistFormInputImpl
import app.assist.CohortDetails
import app.assist.CohortRequest
import app.assist.CohortSource
import app.assist.CohortType
import app.cohort.AssistCohortObserveLambda.observeAssistCohort
import app.dorreria.ui.DorreRiaApi
import app.module3.ApiRegistry
import app.result.LoadingState
import app.result.Result2
import app.validation2.ValidationApi
import com.miroro.glass.auth.domain.CohortVerificationStatus
import kotlinx.coroutines.Job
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

    /** The submitted form's verification status: loading first, then the service's answer. */
    val submitResults = MutableLiveData<Result2<CohortVerificationStatus>>()
    val submitPersonalInfo = submitResults.toEvent()

    /** The longest postal code the form takes: a ZIP code with its extension (12345-6789). */
    val postalCodeMaxLength = 10

    /** Collects the cohort form's content into [state]; started by the first [refresh]. */
    private var cohortJob: Job? = null

    /**
     * Loads the assist form for the client and cohort; the content arrives through [resultFlow].
     * The form's content is followed from the first load on.
     */
    fun refresh(clientId: String, cohortType: CohortType, analyticsInformation: AnalyticsInformation) {
        if (cohortJob == null) {
            cohortJob = scope().launch(dispatcher) {
                observeAssistCohort(CohortSource(cohortType, clientId), analyticsInformation)
            }
        }
        scope().launch(dispatcher) {
            refreshAssistCohort(clientId, CohortRequest(clientId, cohortType), analyticsInformation)
        }
    }

    /** Submits the filled-in form; the verification status arrives through [submitPersonalInfo]. */
    fun observeForm(input: AssistFormInputImpl, analyticsInformation: AnalyticsInformation) {
        submitResults.postValue(LoadingState)
        scope().launch(dispatcher) {
            submitResults.postValue(ApiRegistry.requireApi(DorreRiaApi::class.java).submitPersonalInfo(input))
        }
    }

    /** Whether [postalCode] is a ZIP code by the platform's validation rule. */
    fun isPostalCodeValid(postalCode: String, context: Context): Boolean =
        ApiRegistry.getPlatformApi(ValidationApi::class.java).validation.zipCodeRule.matches(postalCode)
}
