package app.message

/** Picks the message to show next from those that wait, or null for none. */
interface MessageSelector {
    fun select(messages: Set<InAppPriorityMessage>): InAppPriorityMessage?
}
