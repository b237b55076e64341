package seller.notifications.settings

import app.result.ApiError
import com.miroro.glass.seller.notifications.ui.settings.model.LanleLorEvent
import com.miroro.glass.seller.notifications.ui.settings.model.Subscription
import event.state.ScanState

/**
 * The answers to the change screen's subscription requests. Updates and creates run as separate
 * coroutines, and a seller may change a control again before an answer comes, so the answers come
 * in any order. Each request takes a number as it goes out (in submitChanges, on the main thread).
 * A stored change is recorded as what the server holds for its channel (the values that
 * SubscriptionStateObserver puts back on Done), unless a change sent later on that channel is
 * recorded already. The screen settles once no answer is out: Active when every answer stored its
 * change; otherwise Done, whose redraw puts the controls on what the server holds, and then the
 * refusal's alert, so that the alert comes after the redraw and stays.
 */
class SubscriptionAnswers(private val viewModel: LanleLorSettingsViewModel) {
    private var sent = 0
    private var out = 0
    private val recorded = HashMap<String, Int>()
    private var refused = false
    private var refusal: ApiError? = null

    /** A request goes out; returns its number. */
    fun send(): Int {
        out++
        return ++sent
    }

    /** On the main thread: request [number] stored [status] and (push) [frequency] on [channelType]. */
    fun record(number: Int, channelType: String?, status: String?, frequency: String?) {
        if (channelType == null || number < (recorded[channelType] ?: 0)) return
        recorded[channelType] = number
        val enabled = status == Subscription.Status.ACTIVE
        when (channelType) {
            LanleLorEvent.ChannelType.MOBILE_PUSH.value -> {
                viewModel.mobilePushChanged = enabled
                viewModel.pendingSettingsKey = frequency ?: ""
            }
            LanleLorEvent.ChannelType.PULL.value -> viewModel.pullChanged = enabled
        }
    }

    /** On the main thread, after a request's records: its answer came, stored or refused with [failure]. */
    fun answered(success: Boolean, failure: ApiError?) {
        out--
        if (!success) {
            refused = true
            failure?.let { refusal = it }
        }
        if (out > 0) return
        viewModel.onLoading(false)
        if (refused) {
            val alert = refusal
            refused = false
            refusal = null
            viewModel.uiState.value = ScanState.Done
            alert?.let { viewModel.handleFailure(it) }
        } else {
            viewModel.uiState.value = ScanState.Active()
        }
    }
}
