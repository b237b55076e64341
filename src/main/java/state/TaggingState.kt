package state

/** Outcome of a tag action on a message thread, as the message screens show it. */
sealed class TaggingState {
    /** The thread was flagged for follow-up. */
    object Flagged : TaggingState()

    /** The follow-up flag was removed. */
    object Unflagged : TaggingState()

    /** The spam tag was set on the thread. */
    object SpamTagged : TaggingState()

    /** The tag update was sent and its answer is awaited. */
    object InProgress : TaggingState()

    /** The no-response-needed tag was set on the thread. */
    object NoResponseTagged : TaggingState()

    /** A spam report finished elsewhere and the thread now counts as spam. */
    object SpamReported : TaggingState()

    /** Spam or no-response was chosen without selecting a tag. */
    object NoTagSelected : TaggingState()

    /** The request was incomplete or the update failed. */
    object Error : TaggingState()
}
