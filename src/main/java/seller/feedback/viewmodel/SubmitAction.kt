package seller.feedback.viewmodel

import androidx.lifecycle.viewModelScope
import app.launch.SellerBlockingInfoViewModel
import app.launch.StartupFlow
import kotlinx.coroutines.launch

/**
 * The blocking-info screen's retry (kind 1, the only kind that the app builds): shows loading again
 * and runs a fresh StartupFlow in the view model's scope, as StartupFlow's own failure retry does.
 */
class SubmitAction(private val viewModel: SellerBlockingInfoViewModel, kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.onLoading(true)
        viewModel.viewModelScope.launch(viewModel.dispatcher) { StartupFlow(viewModel).load() }
    }
}
