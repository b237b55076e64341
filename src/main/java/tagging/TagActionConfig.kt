package tagging

/** Which message actions the seller may use, from their access and the feature switches. */
data class TagActionConfig(
    val conversationViewEnabled: Boolean,
    val flaggingEnabled: Boolean,
    val taggingEnabled: Boolean,
    val replyEnabled: Boolean,
)
