/*
 * Inflates the order card layout without attaching it and collects its child views into an
 * OrderCardBinding. Each required child is looked up by ID in a fixed order. The first one missing
 * stops the lookup, and the method throws a NullPointerException that names that resource. The
 * root view is cast to Card, so the layout root must be a Card.
 */
package seller.list.click

import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bindings.views.OrderCardBinding
import glass.platform.design.components.WcpAlert
import living.design.widget.Card

class OrderCardBindingFactory : (LayoutInflater, ViewGroup) -> OrderCardBinding {
  override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup): OrderCardBinding {
    // With attachToRoot false, the view gets layout params from the container but is not added to
    // it.
    val view = layoutInflater.inflate(R.layout.order_card_side_tag, container, false)
    var id: Int
    // Leaving the block means a required child view was not found; `id` holds the missing one.
    run missingId@{
      id = R.id.alert
      val alert: WcpAlert = ViewBindings.findChildViewById<WcpAlert>(view, R.id.alert) ?: return@missingId
      id = R.id.header_1
      val header1: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.header_1) ?: return@missingId
      id = R.id.header_1_value
      val header1Value: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.header_1_value) ?: return@missingId
      id = R.id.header_2
      val header2: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.header_2) ?: return@missingId
      id = R.id.header_2_value
      val header2Value: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.header_2_value) ?: return@missingId
      id = R.id.header_3
      val header3: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.header_3) ?: return@missingId
      id = R.id.header_3_value
      val header3Value: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.header_3_value) ?: return@missingId
      id = R.id.list
      val list: ConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.list) ?: return@missingId
      id = R.id.recycler_view
      val recyclerView: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view) ?: return@missingId
      id = R.id.timestamp
      val timestamp: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.timestamp) ?: return@missingId
      // Returning here leaves invoke directly and skips the throw below. The cast throws
      // ClassCastException if the layout root is not a Card.
      return OrderCardBinding(
          view as Card, alert, header1, header1Value, header2, header2Value, header3,
          header3Value, list, recyclerView, timestamp,
      )
    }
    // getResourceName turns the recorded ID into a readable name. If header_2 is missing, for
    // example, the message names id/header_2.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
