package model

/**
 * What a subscribe button shows: its label and whether it can be tapped.
 */
data class SubscribeButtonDetails(
    val text: String,
    val isEnabled: Boolean = true
)
