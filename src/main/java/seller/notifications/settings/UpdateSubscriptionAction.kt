package seller.notifications.settings

import app.data.SellerDataSource
import app.module3.ApiRegistry
import app.result.ApiError
import com.miroro.glass.seller.notifications.ui.settings.model.Subscription
import com.miroro.glass.seller.notifications.ui.settings.model.LanleLorEvent
import event.state.ScanState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import seller.subscriptions.SellerUpdateSubscriptionRequest
import seller.subscriptions.SellerUpdateSubscriptionRequestItem

/**
 * Sends the changed subscriptions that the seller already has to the notification service. When
 * they are stored, what was stored is recorded and the change screen reports success (Active);
 * otherwise the screen puts the recorded statuses back (Done) and then shows the failure. Loading
 * ends either way. launch makes the coroutine that runs it, so the completion argument is unused.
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
        withContext(Dispatchers.Main) {
            if (result.isSuccess()) {
                subscriptions.forEach { viewModel.recordStored(it.channelType, it.status, it.frequency) }
            }
            viewModel.showResult(result.isSuccess(), result.error() as? ApiError)
        }
    }
}

/**
 * Records a channel's stored status and (push) frequency: SubscriptionStateObserver puts these back
 * on Done, after a refused change.
 */
internal fun LanleLorSettingsViewModel.recordStored(channelType: String?, status: String?, frequency: String?) {
    val enabled = status == Subscription.Status.ACTIVE
    when (channelType) {
        LanleLorEvent.ChannelType.MOBILE_PUSH.value -> {
            mobilePushChanged = enabled
            pendingSettingsKey = frequency ?: ""
        }
        LanleLorEvent.ChannelType.PULL.value -> pullChanged = enabled
    }
}

/**
 * On the main thread: success is Active; a refusal first sets Done, whose redraw hides the alert,
 * and then posts the failure's alert, so the alert comes after the redraw and stays.
 */
internal fun LanleLorSettingsViewModel.showResult(success: Boolean, failure: ApiError?) {
    if (success) {
        uiState.value = ScanState.Active()
    } else {
        uiState.value = ScanState.Done
        failure?.let { handleFailure(it) }
    }
}
