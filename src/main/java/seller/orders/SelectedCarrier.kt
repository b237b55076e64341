/*
 * Pairs a chosen seller carrier with the title of its PO group.
 */
package seller.orders

import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrier

data class SelectedCarrier(val poGroupTitle:String,val sellerCarrier: SellerCarrier)
