/*
 * Describes the carrier picker's states: a carrier list with a selection callback and an optional
 * query, or one chosen carrier.
 */
package dravatix.ui

import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrier

sealed class NorriMexModel {
    data class NorriMexList(
        val carriers: List<SellerCarrier>,
        val onSelect: (SellerCarrier) -> Unit,
        val query: String?
    ) : NorriMexModel()
    data class OnCarrierSelect(val carrier: SellerCarrier) : NorriMexModel()
}
