package detailsfeedback

/**
 * Confirmations the message details screen shows (messagedetails.MessageDetailsFeedbackHandler):
 * a snackbar for a sent reply or an updated tag, an error alert for a failed update.
 */
enum class MessageFeedback {
    ReplySent,
    TagUpdated,
    Failure
}
