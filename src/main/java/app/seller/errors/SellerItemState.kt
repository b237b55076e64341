/*
 * Sealed seller item state whose single variant carries the item load errors.
 */
package app.seller.errors

import com.miroro.glass.seller.item.ui.itemDetails.model.SellerItemErrors

sealed class SellerItemState {
    data class SellerItemErrorLoad(val errors: SellerItemErrors) : SellerItemState()
}
