/*
 * Inflates the group row layout without attaching it and wraps its root view in an
 * OrderDetailsGroupBinding.
 */
package orderdetails.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.glass.seller.orders.ui.orderdetails.view.SellerOrderDetailsGroupItemView
import app.bindings.OrderDetailsGroupBinding

class GroupItemViewFactory : (LayoutInflater, ViewGroup) -> OrderDetailsGroupBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): OrderDetailsGroupBinding {
        val root = inflater.inflate(R.layout.seller_orders_od_group_view, parent, false)
        if (root == null) {
            throw NullPointerException("rootView")
        }
        // The root view itself is cast and passed as both arguments. A layout whose root has
        // another class makes this cast throw ClassCastException.
        val groupView = root as SellerOrderDetailsGroupItemView
        return OrderDetailsGroupBinding(groupView, groupView)
    }
}
