/*
 * Describes one subscription to create, with every field held as a string.
 */
package seller.subscriptions

data class SellerCreateSubscriptionRequestItem(
    val eventType: String,
    val eventVersion: String,
    val resourceName: String,
    val channelType: String,
    val frequency: String,
    val status: String,
)
