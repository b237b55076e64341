/*
 * Pairs a separately stored order total with a list whose entries may be null.
 */
package app.result2

data class SellerOrdersInformation(
    val totalOrdersCount: Int,
    val orders: List<OrderInformation?>,
) {
    constructor() : this(0, ArrayList())
}
