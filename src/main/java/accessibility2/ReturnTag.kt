package accessibility2

/**
 * Conversation tags that mark a conversation as being about a customer return; the conversation
 * list shows the returns chip for a conversation that carries any of them.
 */
enum class ReturnTag(val tagName: String) {
    CUSTOMER_RETURNS("Customer Returns"),
}
