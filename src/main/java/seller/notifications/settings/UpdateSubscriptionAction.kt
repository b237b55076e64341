package seller.notifications.settings

import app.data.SellerDataSource
import app.module3.ApiRegistry
import app.result.ApiError
import com.miroro.glass.seller.notifications.ui.settings.model.Subscription
import event.state.ScanState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import seller.subscriptions.SellerUpdateSubscriptionRequest
import seller.subscriptions.SellerUpdateSubscriptionRequestItem

/**
 * Sends the changed subscriptions that the seller already has to the notification service. When
 * they are stored the change screen reports success (Active); otherwise the failure is handled and
 * the screen puts the saved statuses back (Done). Loading ends either way. launch makes the
 * coroutine that runs it, so the completion argument is unused.
 */
class UpdateSubscriptionAction(
    private val viewModel: LanleLorSettingsViewModel,
    private val subscriptions: List<Subscription>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Missing text fields are sent empty; a missing status is sent as INACTIVE.
        val items = subscriptions.map {
            SellerUpdateSubscriptionRequestItem(
                it.subscriptionId ?: "",
                it.status ?: Subscription.Status.INACTIVE,
                it.channelName ?: "",
                it.frequency ?: ""
            )
        }
        val result = ApiRegistry.requireApi(SellerDataSource::class.java)
            .createDashboard(viewModel.entries, SellerUpdateSubscriptionRequest(items))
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
