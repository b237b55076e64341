package seller.notifications.settings

import app.data.SellerDataSource
import app.module3.ApiRegistry
import app.result.ApiError
import event.state.ScanState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import seller.subscriptions.SellerCreateSubscriptionRequest
import seller.subscriptions.SellerCreateSubscriptionRequestItem

/**
 * Creates the subscriptions that the seller does not have yet for the selected channels. When they
 * are stored the change screen reports success (Active); otherwise the failure is handled and the
 * screen puts the saved statuses back (Done). Loading ends either way. launch makes the coroutine
 * that runs it, so the completion argument is unused.
 */
class CreateSubscriptionAction(
    private val viewModel: LanleLorSettingsViewModel,
    private val requestItems: List<SellerCreateSubscriptionRequestItem>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ApiRegistry.requireApi(SellerDataSource::class.java)
            .createSummary(viewModel.entries, SellerCreateSubscriptionRequest(requestItems))
            .execute()
        viewModel.onLoading(false)
        if (result.isSuccess()) {
            viewModel.uiState.postValue(ScanState.Active())
        } else {
            (result.error() as? ApiError)?.let { viewModel.handleFailure(it) }
            viewModel.uiState.postValue(ScanState.Done)
        }
    }
}
