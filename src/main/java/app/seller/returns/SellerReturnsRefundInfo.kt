/*
 * Holds the refund status of a seller return, which may be null.
 */
package app.seller.returns

data class SellerReturnsRefundInfo(
    val returnRefundStatus: String?,
)
