package seller.notifications.settings

import app.data.SellerDataSource
import app.module3.ApiRegistry
import app.result.ApiError
import com.miroro.glass.seller.notifications.ui.settings.model.Subscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import seller.subscriptions.SellerUpdateSubscriptionRequest
import seller.subscriptions.SellerUpdateSubscriptionRequestItem

/**
 * Sends the changed subscriptions that the seller already has to the notification service. When
 * they are stored, what was stored is recorded; the screen's answers (SubscriptionAnswers) settle
 * the screen once no answer is out. launch makes the coroutine that runs it, so the completion
 * argument is unused.
 */
class UpdateSubscriptionAction(
    private val viewModel: LanleLorSettingsViewModel,
    private val subscriptions: List<Subscription>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /** This request's number among the screen's answers, taken as submitChanges launches it. */
    private val number = viewModel.answers.send()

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
        withContext(Dispatchers.Main) {
            if (result.isSuccess()) {
                subscriptions.forEach { viewModel.answers.record(number, it.channelType, it.status, it.frequency) }
            }
            viewModel.answers.answered(result.isSuccess(), result.error() as? ApiError)
        }
    }
}
