/*
 * Pairs a share action's title with its text as a value.
 */
package app.state5

data class SellerShareActionEvent(val actionTitle: String, val actionText: String)
