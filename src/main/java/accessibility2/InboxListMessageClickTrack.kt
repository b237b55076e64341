/*
 * Describes a click on a message in the inbox list as eight event parameters, all fixed except
 * message type, flag state, display order and sender.
 */
package accessibility2

import analytics.pageview.EventParamsBuilder

class InboxListMessageClickTrack(private val displayOrder: Int,
                                 private val messageType: String,
                                 private val from: String,
                                 private val flagged: Boolean): (EventParamsBuilder) -> Unit {

    override fun invoke(msg: EventParamsBuilder) {
        msg.addPair("message", "buttonName")
        msg.addPair("inboxListMessageClick", "moduleName")
        msg.addPair("inboxListMessage", "moduleType")
        msg.addPair(messageType, "messageType")
        // The boolean becomes the text flagged or unflagged under the flag key.
        msg.addPair(if (flagged) "flagged" else "unflagged", "flag")
        // Display order is sent as its decimal text, so 3 becomes "3".
        msg.addPair("$displayOrder", "displayOrder")
        msg.addPair(from, "from")
        msg.addPair("inbox", "sellerPageName")
    }
}
