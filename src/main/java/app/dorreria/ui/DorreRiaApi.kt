package app.dorreria.ui

import androidx.lifecycle.LiveData
import app.assist.CohortDetails
import app.assist.CohortMetaDataInput
import app.assist.FormInput
import app.result.Result2
import com.miroro.glass.auth.domain.CohortVerificationStatus
import glass.platform.auth2.api.IapVerificationState
import glass.platform.tempo.api.content.layout.TempoLayout

/**
 * The identity verification (DorreRia) flow's link to the app: the flow reports its state here
 * (started, each leave action, completed or failed), and the cohort forms read the loaded form
 * content from it.
 */
interface DorreRiaApi {

    /** Reports the verification flow's state to whoever launched it. */
    fun updateVerificationState(state: IapVerificationState)

    /** The cohort form's layout together with its option lists, as each load ends. */
    fun cohortFlow(): LiveData<Result2<Pair<TempoLayout, CohortDetails>>>

    /** The student form's school suggestions, as each search ends. */
    fun studentFlow(): LiveData<Result2<CohortDetails>>

    /** Looks up the options of a form field for the text typed into it; they arrive through [studentFlow]. */
    suspend fun search(input: CohortMetaDataInput)

    /** Loads the cohort form again; the result arrives through [cohortFlow]. */
    suspend fun refresh()

    /** Sends a cohort form's personal details for verification; answers the verification's status. */
    suspend fun submitPersonalInfo(input: FormInput): Result2<CohortVerificationStatus>
}
