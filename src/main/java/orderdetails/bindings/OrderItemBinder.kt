/*
 * Inflates the order item layout without attaching it and collects its child views into an
 * OrderItemViewHolder. The lookups run in a fixed order inside run. Before each lookup, that
 * view's id is stored in id, and a null result leaves the block early. Only when every lookup
 * succeeds does the early return hand back the holder. Otherwise the lines after the block throw,
 * naming the resource of the view that was missing.
 */
package orderdetails.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.OrderItemViewHolder
import com.miroro.glass.ui.shared.stepper.Stepper
import glass.platform.design.components.WcpAlert
import glass.platform.design.components.WcpTag
import app.viewbinding.ViewBindingUtils

class OrderItemBinder : (LayoutInflater, ViewGroup) -> OrderItemViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): OrderItemViewHolder {
        val root = inflater.inflate(R.layout.seller_orders_od_order_item_view, parent, false)
        // Id of the view currently looked up; reported when that view is missing
        var id = R.id.phone_optional_end
        // The order of the lookups decides which view is reported: the first one in this order
        // that is missing.
        run {
            (ViewBindingUtils.findChildViewById(id, root) as Barrier?) ?: return@run
            id = R.id.cancel_info_icon
            // A view of the wrong class makes the cast throw ClassCastException. Only a null
            // lookup takes the early exit to the missing-view message.
            val cancelInfoIcon = (ViewBindingUtils.findChildViewById(id, root) as ImageView?) ?: return@run
            id = 2131364716
            (ViewBindingUtils.findChildViewById(id, root) as WcpAlert?) ?: return@run
            id = R.id.condition_text
            (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            id = R.id.condition_text_2
            val conditionText = (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            id = R.id.title_text_7
            val titleText = (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            // The root is cast partway through the lookups. A root that is not a ConstraintLayout
            // fails here with ClassCastException, but only if every earlier view was found.
            val layout = root as ConstraintLayout
            id = R.id.quantity_spacer
            val quantitySpacer = ViewBindingUtils.findChildViewById(id, root) ?: return@run
            id = R.id.item_image
            val itemImage = (ViewBindingUtils.findChildViewById(id, root) as ImageView?) ?: return@run
            id = R.id.price_text_2
            (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            id = R.id.price_text_3
            val priceText = (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            id = R.id.quantity_stepper
            val quantityStepper = (ViewBindingUtils.findChildViewById(id, root) as Stepper?) ?: return@run
            id = R.id.quantity_label
            val quantityLabel = (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            id = R.id.quantity_text
            val quantityText = (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            id = R.id.sku_text
            (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            id = R.id.sku_text_2
            val skuText = (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            id = R.id.status_tag
            val statusTag = (ViewBindingUtils.findChildViewById(id, root) as WcpTag?) ?: return@run
            id = R.id.variant_text
            val variantText = (ViewBindingUtils.findChildViewById(id, root) as TextView?) ?: return@run
            // The arguments are positional and must follow the parameter order of
            // OrderItemViewHolder.
            return OrderItemViewHolder(
                layout,
                cancelInfoIcon,
                conditionText,
                titleText,
                quantitySpacer,
                itemImage,
                priceText,
                quantityStepper,
                quantityLabel,
                quantityText,
                skuText,
                statusTag,
                variantText
            )
        }
        // This is reached only after an early exit. id still holds the id of the lookup that
        // returned null, so the message names that view.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
