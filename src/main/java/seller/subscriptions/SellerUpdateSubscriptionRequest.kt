/*
 * Groups subscription update items into a single request value.
 */
package seller.subscriptions

data class SellerUpdateSubscriptionRequest(
    val updateSubscriptionRequestItems: List<SellerUpdateSubscriptionRequestItem>
)
