/*
 * Tracks one event on the page subscriber whose parameters come from MessageTrackEvent, built from
 * the message type, id, sender and extras.
 */
package accessibility2

import analytics.pageview.PageSubscriber

class MessageTrackAction(private val messageType: String,
                         private val messageId: String,
                         private val from: String,
                         private val extras: Map<String, String>): (PageSubscriber) -> Unit {

    override fun invoke(subscriber: PageSubscriber) {
        subscriber.track(MessageTrackEvent(messageType, messageId, from, extras))
    }
}
