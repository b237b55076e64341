package app.bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.miroro.glass.ui.shared.stepper.Stepper
import glass.platform.design.components.WcpTag

/**
 * The views of layout/seller_orders_od_order_item_view.xml, as view binding gives them;
 * OrderItemBinder finds them and builds it in this order.
 */
class OrderItemViewHolder(
    private val rootView: ConstraintLayout,
    @JvmField val cancelInfoIcon: ImageView,
    @JvmField val conditionText: TextView,
    @JvmField val titleText: TextView,
    @JvmField val quantitySpacer: View,
    @JvmField val itemImage: ImageView,
    @JvmField val priceText: TextView,
    @JvmField val quantityStepper: Stepper,
    @JvmField val quantityLabel: TextView,
    @JvmField val quantityText: TextView,
    @JvmField val skuText: TextView,
    @JvmField val statusTag: WcpTag,
    @JvmField val variantText: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
