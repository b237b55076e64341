/*
 * Wraps a list of subscription-creation items into a single request value.
 */
package seller.subscriptions

data class SellerCreateSubscriptionRequest(
    val createSubscriptionRequestItems: List<SellerCreateSubscriptionRequestItem>
)
