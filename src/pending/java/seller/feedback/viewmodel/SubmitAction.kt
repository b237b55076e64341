package seller.feedback.viewmodel

import androidx.lifecycle.viewModelScope
import app.launch.SellerBlockingInfoViewModel
import app.launch.StartupFlow
import kotlinx.coroutines.launch

/**
 * The blocking-info screen's retry (kind 1, the one kind that callers create): shows loading and
 * runs the startup flow again in the view model's scope, as the flow's own failure retry does.
 */
class SubmitAction(private val viewModel: SellerBlockingInfoViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.onLoading(true)
        // The flow sets loading back to false when it ends, on success and on failure.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { StartupFlow(viewModel).load() }
    }
}
