/*
 * A store with an id and optional postal, pickup and shipping details.
 */
package glass.platform.location.api

data class Store(
    val id: String,
    val postalCode: String?,
    val pickupStore: PickupStore?,
    val shippingAddress: ShippingAddress?,
    val type: String?,
)
