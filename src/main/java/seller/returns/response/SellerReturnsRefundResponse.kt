/*
 * Wraps the refund information of a returns response in one field.
 */
package seller.returns.response

import app.seller.returns.SellerReturnsRefundInfo

data class SellerReturnsRefundResponse(
    val refundInfo: SellerReturnsRefundInfo
)
