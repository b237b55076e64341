package messagecenter

import analytics.pageview.PageEventTracker
import analytics.pageview.configure
import analytics.pageview.trackEvent

/**
 * The message details view event, sent once a thread with its message data has loaded: the page
 * it is sent from, the thread's newest message and the thread, then the screen's analytics
 * attributes.
 */
class MessageDetailsViewEvent(
    private val sourcePage: String,
    private val messageId: String,
    private val threadId: String,
    private val extras: Map<String, String>,
) : (PageEventTracker) -> Unit {
    override fun invoke(tracker: PageEventTracker) {
        tracker.trackEvent("inboxDetailView") {
            configure {
                addPair(sourcePage, "sourcePage")
                addPair(messageId, "messageId")
                addPair(threadId, "threadId")
                extras.forEach { addPair(it.value, it.key) }
            }
        }
    }
}
