package tagging

import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.Message

/** A tag action waiting for the seller's confirmation before anything is sent. */
sealed class TagActionEvent {
    object ConfirmFlag : TagActionEvent()

    object ConfirmUnflag : TagActionEvent()

    /** Confirms a spam report; message is the newest message of the thread, if any. */
    data class ConfirmSpam(val message: Message?) : TagActionEvent()

    /** Confirms marking the thread as needing no response; message is its newest message, if any. */
    data class ConfirmNoResponse(val message: Message?) : TagActionEvent()
}
