/*
 * Offer submission fields, all defaulting to empty or zero; only shippingWeight is read-only.
 */
package selleritem

data class SellerItemSubmitOfferRequestPayload(
    var productIdType: String = "",
    var productId: String = "",
    var sku: String = "",
    var price: Double = 0.0,
    val shippingWeight: Double = 0.0,
    var condition: String = ""
)
