package seller.notifications.settings

import app.data.SellerDataSource
import app.module3.ApiRegistry
import app.result.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import seller.subscriptions.SellerCreateSubscriptionRequest
import seller.subscriptions.SellerCreateSubscriptionRequestItem

/**
 * Creates the subscriptions that the seller does not have yet for the selected channels. When they
 * are stored, what was stored is recorded and the change screen reports success (Active); otherwise
 * the screen puts the recorded statuses back (Done) and then shows the failure. Loading ends either
 * way. launch makes the coroutine that runs it, so the completion argument is unused.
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
        withContext(Dispatchers.Main) {
            if (result.isSuccess()) {
                requestItems.forEach { viewModel.recordStored(it.channelType, it.status, it.frequency) }
            }
            viewModel.showResult(result.isSuccess(), result.error() as? ApiError)
        }
    }
}
