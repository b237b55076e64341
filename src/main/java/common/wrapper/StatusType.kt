package common.wrapper

/**
 * Message statuses that the conversation list filters by; value is the status sent in the list
 * request, the same word that deep links carry.
 */
enum class StatusType(val value: String) {
    UNREAD("unread"),
    READ("read"),
    FAILED("failed"),
}
