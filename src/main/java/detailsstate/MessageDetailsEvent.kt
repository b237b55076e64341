package detailsstate

import app.startup4.NavigationEntry
import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.Message
import com.miroro.glass.seller.messagecenter.ui.model.SellerMessageOrderDetailResponse

/**
 * One-off events of the message details screen, handled by messagedetails.MessageDetailsEventHandler.
 */
sealed class MessageDetailsEvent {
    /** Fetch the whole thread again. */
    object Reload : MessageDetailsEvent()

    /** Fetch the whole thread again after a failed load. */
    object Retry : MessageDetailsEvent()

    /** Open the no-response-needed sheet for the thread; message is its newest message, if any. */
    data class MarkNoResponseNeeded(val message: Message?) : MessageDetailsEvent()

    /** Open the spam sheet for the thread; message is its newest message, if any. */
    data class MarkAsSpam(val message: Message?) : MessageDetailsEvent()

    /**
     * Open the reply screen for the thread [threadId], with its loaded order detail and the
     * current message's direction ([commType]).
     */
    data class OpenReply(
        val orderDetail: SellerMessageOrderDetailResponse?,
        val threadId: String?,
        val commType: String?,
    ) : MessageDetailsEvent()

    /**
     * Open a tapped web link of the thread in the in-app browser, after the tap is tracked; a null
     * [link] does nothing.
     */
    data class OpenLink(val link: Link?) : MessageDetailsEvent() {
        /** A web link of the thread: the address it opens. */
        class Link(private val address: String) {
            fun url(): String = address
        }
    }

    /** Open the screen of a tapped PO number or item id in the thread's details ([entry]). */
    data class OpenAttachment(val entry: NavigationEntry) : MessageDetailsEvent()
}
