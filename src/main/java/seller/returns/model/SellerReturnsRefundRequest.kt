package seller.returns.model

/**
 * Payload naming a returned order line, its quantity, its unit of measure and whether to process
 * it as keep-it.
 */
data class SellerReturnsRefundRequest(
    val returnOrderId: String,
    val customerOrderId: String,
    val quantity: String,
    val lineId: String,
    val unitOfMeasure: String,
    val processAsKeepIt: Boolean
)
