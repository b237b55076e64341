package seller.notifications.settings

import app.data.SellerDataSource
import app.module3.ApiRegistry
import app.nav.items.ValueSupplier
import app.result.ApiError
import com.miroro.glass.seller.notifications.ui.settings.model.LanleLorEvent
import com.miroro.glass.seller.notifications.ui.settings.model.Subscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import seller.subscriptions.SellerCreateSubscriptionRequest
import seller.subscriptions.SellerCreateSubscriptionRequestItem

/**
 * Creates the subscriptions that the seller does not have yet for the selected channels. When they
 * are stored, the screen's event takes the stored subscriptions, so that the channel's next change
 * updates them, and what was stored is recorded; the screen's answers (SubscriptionAnswers) settle
 * the screen once no answer is out. launch makes the coroutine that runs it, so the completion
 * argument is unused.
 */
class CreateSubscriptionAction(
    private val viewModel: LanleLorSettingsViewModel,
    private val requestItems: List<SellerCreateSubscriptionRequestItem>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /** This request's number among the screen's answers, taken as submitChanges launches it. */
    private val number = viewModel.answers.send()

    override suspend fun invoke(scope: CoroutineScope) {
        val dataSource = ApiRegistry.requireApi(SellerDataSource::class.java)
        val result = dataSource
            .createSummary(viewModel.entries, SellerCreateSubscriptionRequest(requestItems))
            .execute()
        // The create's answer carries only its status: the seller's events, read again, give the
        // stored subscriptions' ids, which an update names.
        val events = if (result.isSuccess()) {
            dataSource.createRequest(viewModel.entries).execute().takeIf { it.isSuccess() }?.data as? List<*>
        } else {
            null
        }
        withContext(Dispatchers.Main) {
            if (result.isSuccess()) {
                events?.let(::takeStored)
                requestItems.forEach { viewModel.answers.record(number, it.channelType, it.status, it.frequency) }
            }
            viewModel.answers.answered(result.isSuccess(), result.error() as? ApiError)
        }
    }

    /**
     * Puts the created channels' stored subscriptions (id, channel, existing) from the seller's
     * event rows into the screen's event; the statuses and frequency keep what the screen shows.
     */
    private fun takeStored(rows: List<*>) {
        val current = viewModel.settingsEvent.value ?: return
        val stored = rows.filterIsInstance<ValueSupplier>().mapNotNull { it.value as? LanleLorEvent }
            .firstOrNull { it.name == current.name && it.resourceName == current.resourceName } ?: return
        val channels = requestItems.map { it.channelType }
        /** The shown subscription of [channel], taking the stored one's id and channel once [channel] is created. */
        fun take(channel: LanleLorEvent.ChannelType, shown: Subscription?, stored: Subscription?): Subscription? =
            stored?.takeIf { channel.value in channels && it.existing }?.let {
                shown?.copy(subscriptionId = it.subscriptionId, channelType = it.channelType, channelName = it.channelName,
                    supportedChannel = true)
            } ?: shown
        val updated = current.copy(
            subscriptionValue = take(LanleLorEvent.ChannelType.MOBILE_PUSH, current.subscriptionValue, stored.subscriptionValue),
            subscriptionAlert = take(LanleLorEvent.ChannelType.PULL, current.subscriptionAlert, stored.subscriptionAlert)
        )
        if (updated != current) viewModel.settingsEvent.value = updated
    }
}
