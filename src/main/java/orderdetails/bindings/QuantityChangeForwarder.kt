/*
 * Adapts a stepper change callback to a callback that takes the line item.
 */
package orderdetails.bindings

import com.miroro.glass.seller.orders.service.PoLineItem
import java.math.BigDecimal

class QuantityChangeForwarder(
    private val onQuantityChanged: (PoLineItem, Int, Int) -> Unit,
    private val item: PoLineItem
) : (BigDecimal, BigDecimal, String) -> Unit {
    override fun invoke(oldQuantity: BigDecimal, newQuantity: BigDecimal, action: String) {
        // The arguments are reordered to item, new, old, and action is dropped. toInt truncates,
        // so 2.7 becomes 2.
        onQuantityChanged(item, newQuantity.toInt(), oldQuantity.toInt())
    }
}
