package app.result2

import candidate.Candidate

/**
 * Equality and hashCode use only orderId and purchaseOrderId.
 */
data class OrderInformation(
    val purchaseOrderId: String?,
    val customerName: String?,
    val orderedDate: String?,
    val price: String?,
    val orderId: String?,
    val shipByDate: String?,
    val fulfilledBy: String?,
    val itemDetails: List<ItemDetails?>?,
    val intentToCancel: Boolean,
    val isOverdue: Boolean,
    val isCancelled: Boolean,
) : Candidate {

    /**
     * The no-arg constructor gives an order with every field null and all flags false.
     */
    constructor() : this(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        false,
        false,
        false,
    )

    // Orders count as equal when their order id and purchase order id match.
    override fun equals(other: Any?): Boolean =
        other is OrderInformation && orderId == other.orderId && purchaseOrderId == other.purchaseOrderId

    override fun hashCode(): Int = 31 * (orderId?.hashCode() ?: 0) + (purchaseOrderId?.hashCode() ?: 0)
}
