/*
 * Inflates the shipment row layout and gathers its child views into a ShipmentItemBinding. It
 * throws a NullPointerException that names the first required child ID not found. The lookups run
 * in a fixed order, and each records its ID before searching, so the error names the view whose
 * lookup failed.
 */
package seller.list.click

import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.views.ShipmentItemBinding
import glass.platform.design.components.WcpTag

internal class ShipmentTagBindingFactory: (LayoutInflater, ViewGroup) -> ShipmentItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup): ShipmentItemBinding {
        val view = layoutInflater.inflate(R.layout.shipment_item, container, false)
        var id: Int
        // Leaving the block means a required child view was not found; `id` holds the missing one.
        run missingId@{
            id = R.id.container
            // The container view is only checked for presence. The found view is not kept, and
            // root is passed twice to the binding instead.
            ViewBindings.findChildViewById<View>(view, R.id.container) ?: return@missingId
            id = R.id.image
            val image: ImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image) ?: return@missingId
            id = R.id.label_1
            val label1: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.label_1) ?: return@missingId
            id = R.id.label_2
            val label2: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.label_2) ?: return@missingId
            id = R.id.label_2_value
            val label2Value: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.label_2_value) ?: return@missingId
            id = R.id.label_3
            val label3: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.label_3) ?: return@missingId
            id = R.id.label_3_value
            val label3Value: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.label_3_value) ?: return@missingId
            id = R.id.label_4
            val label4: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.label_4) ?: return@missingId
            id = R.id.label_4_value
            val label4Value: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.label_4_value) ?: return@missingId
            // The cast runs before the tag lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before a missing tag could be reported.
            val root = view as ConstraintLayout
            id = R.id.tag
            val tag: WcpTag = ViewBindings.findChildViewById<WcpTag>(view, R.id.tag) ?: return@missingId
            // Returning here exits invoke, so the throw below is reached only after a lookup
            // fails.
            return ShipmentItemBinding(
                root, image, label1, label2, label2Value, label3,
                label3Value, label4, label4Value, root, tag,
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
