package appstate

import app.callout2.MessageType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The kinds of the in-app messages on screen, which the show rules read through ShowRuleProvider.
 * ShowStateSource publishes here, each time it prunes its state, the kinds of the messages that
 * it holds as showing.
 */
class DisplayStateTracker {
    /** One entry per showing message, in no set order; empty while nothing shows. */
    @JvmField
    val activeTypes: MutableStateFlow<List<MessageType>> = MutableStateFlow(emptyList())
}
