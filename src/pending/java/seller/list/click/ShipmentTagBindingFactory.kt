package seller.list.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.views.ShipmentItemBinding
import glass.platform.design.components.WcpTag
import views.ChildViewFinder

/**
 * Inflates a shipment row and resolves each required child view, failing fast when one is absent.
 */
internal class ShipmentTagBindingFactory: (LayoutInflater, ViewGroup) -> ShipmentItemBinding {

    override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup): ShipmentItemBinding {
        val view = layoutInflater.inflate(R.layout.shipment_item, container, false)
        // Updated before each lookup so the error below names the view that was missing.
        var id: Int
        // Leaving the block means a required child view was not found; `id` holds the missing one.
        run missingId@{
            id = R.id.container
            // Only checked for presence; the root itself is what the binding later receives as its
            // container.
            ChildViewFinder.find<View>(R.id.container, view) ?: return@missingId
            id = R.id.image
            val image: ImageView = ChildViewFinder.find<ImageView>(R.id.image, view) ?: return@missingId
            id = R.id.label_1
            val label1: TextView = ChildViewFinder.find<TextView>(R.id.label_1, view) ?: return@missingId
            id = R.id.label_2
            val label2: TextView = ChildViewFinder.find<TextView>(R.id.label_2, view) ?: return@missingId
            id = R.id.label_2_value
            val label2Value: TextView = ChildViewFinder.find<TextView>(R.id.label_2_value, view) ?: return@missingId
            id = R.id.label_3
            val label3: TextView = ChildViewFinder.find<TextView>(R.id.label_3, view) ?: return@missingId
            id = R.id.label_3_value
            val label3Value: TextView = ChildViewFinder.find<TextView>(R.id.label_3_value, view) ?: return@missingId
            id = R.id.label_4
            val label4: TextView = ChildViewFinder.find<TextView>(R.id.label_4, view) ?: return@missingId
            id = R.id.label_4_value
            val label4Value: TextView = ChildViewFinder.find<TextView>(R.id.label_4_value, view) ?: return@missingId
            // The root must be a ConstraintLayout; it is passed twice, as the binding root and as
            // its container.
            val root = view as ConstraintLayout
            id = R.id.tag
            val tag: WcpTag = ChildViewFinder.find<WcpTag>(R.id.tag, view) ?: return@missingId
            return ShipmentItemBinding(
                root, image, label1, label2, label2Value, label3,
                label3Value, label4, label4Value, root, tag,
            )
        }
        // Reached only when a lookup returned null; the id is turned into its resource name for
        // the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
