/*
 * Starts a message center page view in the updates context and tracks one event through
 * MessageTrackAction with the message type, id, sender and extras. Control runs from the page
 * tracker to the subscriber and then to the parameter builder.
 */
package accessibility2

import analytics.pageview.PageEventTracker
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import analytics.pageview.trackPageView

class MessageCenterUpdatesTrack(private val messageType: String,
                                private val messageId: String,
                                private val from: String,
                                private val extras: Map<String, String>
): (PageEventTracker) -> Unit {

    override fun invoke(pt: PageEventTracker) {
        pt.trackPageView(PageEnum.messageCenter, ContextEnum.updates,
            block = MessageTrackAction(messageType, messageId, from, extras))
    }
}
