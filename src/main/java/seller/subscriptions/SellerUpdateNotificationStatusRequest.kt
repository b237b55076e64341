/*
 * Groups notification status update items into a single request value.
 */
package seller.subscriptions

data class SellerUpdateNotificationStatusRequest(
    val updateNotificationStatusRequestItems: List<SellerUpdateNotificationStatusRequestItem>
)
