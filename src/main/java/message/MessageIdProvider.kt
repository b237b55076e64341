package message

/**
 * A screen (activity or fragment) that shows an in-app message; while it is started or resumed its
 * message id counts as on screen.
 */
interface MessageIdProvider {
    fun messageId(): String
}
