package messaging

/**
 * Inbox state shared between the message screens: a screen that changes a thread (a tag update)
 * marks the conversation list stale, and the list reloads once when it resumes and clears the mark.
 */
object MessageCenterState {
    @JvmStatic
    var refreshRequired: Boolean = false
}
