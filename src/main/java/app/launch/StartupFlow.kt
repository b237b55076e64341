/*
 * Loads the page count once, then either posts FinishPage to the view model or passes the failure
 * to its handler with a retry callback.
 */
package app.launch

import androidx.lifecycle.viewModelScope
import app.module3.ApiRegistry
import app.result.ApiError
import app.state5.Page
import home.ScreenViewModel
import kotlinx.coroutines.launch

class StartupFlow(private val viewModel: SellerBlockingInfoViewModel) {

    suspend fun load() {
        val startupManager = ApiRegistry.getPlatformApi(ScreenViewModel::class.java)

        // A null error counts as success; the result's value is never read.
        val failure = startupManager.loadPageCount().error as ApiError?
        if (failure != null) {
            // The callback retries the whole load
            viewModel.handleFailure(failure, false, {
                viewModel.onLoading(true)
                viewModel.viewModelScope.launch(viewModel.dispatcher) { StartupFlow(viewModel).load() }
            })
        } else {
            viewModel.postCommand(Page.FinishPage)
        }
        // Runs after either branch, including after the failure handler returns.
        viewModel.onLoading(false)
    }
}
