package seller.messagecenter.action

import app.messages2.MessageAction
import state.TaggingState

/**
 * What the spam reason screen does with the outcome of its tagging request: show the footer while
 * the request runs, close with a result on success, or show an error alert on failure.
 */
sealed class SpamActionEvent : MessageAction() {
    /** The spam tag was set; the screen hands the success flag back and closes. */
    object Success : SpamActionEvent()

    /** The request was incomplete or failed. */
    object Failure : SpamActionEvent()

    /** The request was sent and its answer is awaited. */
    object ShowFooter : SpamActionEvent()

    companion object {
        /** The spam screen's event for a tagging state, or null for states it does not show. */
        @JvmStatic
        fun from(state: TaggingState): SpamActionEvent? = when (state) {
            TaggingState.SpamTagged -> Success
            TaggingState.Error -> Failure
            TaggingState.InProgress -> ShowFooter
            else -> null
        }
    }
}
