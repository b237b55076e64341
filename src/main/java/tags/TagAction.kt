package tags

/** The tag actions a seller can take on a message thread from its menu or action buttons. */
enum class TagAction {
    FLAG,
    UNFLAG,
    SPAM,
    NO_RESPONSE,
}
