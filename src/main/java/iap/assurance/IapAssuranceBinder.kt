package iap.assurance

import app.analytics.info.AnalyticsInformation
import app.cohort.StudentCohortFormViewModel
import kotlinx.coroutines.launch

/** Connects a verification form's view model to what the app knows of the member. */
object IapAssuranceBinder {
    /**
     * The member's account details that the auth component keeps reach the student form's view
     * model ([StudentCohortFormViewModel.accountDetailsInfo]) for as long as it lives.
     */
    fun bind(viewModel: StudentCohortFormViewModel, analyticsData: AnalyticsInformation) {
        viewModel.scope().launch(viewModel.dispatcher) {
            Endpoints(viewModel.accountDetailsInfo).collectState()
        }
    }
}
