/*
 * Adds the message type, id and sender under fixed keys, then each extras entry as a value-key
 * pair.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

class MessageTrackEvent(private val messageType: String,
                        private val messageId: String,
                        private val from: String,
                        private val extras: Map<String, String>): (EventParamsBuilder) -> Unit {

    override fun invoke(item: EventParamsBuilder) {
        item.addPair(messageType, "messageType")
        item.addPair(messageId, "messageId")
        item.addPair(from, "from")
        // Extras go last, so an extras key such as from is passed to addPair again after the fixed
        // pair.
        extras.forEach {
            item.addPair(it.value, it.key)
        }
    }
}
