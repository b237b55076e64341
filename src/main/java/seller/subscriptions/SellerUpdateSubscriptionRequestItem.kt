package seller.subscriptions

/**
 * Updates the status of one or more subscriptions.
 *
 * @property [subscriptionId] Id of the subscription
 * @property [status] New status for the subscription.
 * @property [channelName] Channel for the event delivery
 * @property [frequency] Frequency of the event delivery
 */
data class SellerUpdateSubscriptionRequestItem(
    val subscriptionId: String,
    val status: String,
    val channelName: String,
    val frequency: String,
)
