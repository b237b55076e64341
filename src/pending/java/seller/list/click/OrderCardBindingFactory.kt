package seller.list.click

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bindings.views.OrderCardBinding
import glass.platform.design.components.WcpAlert
import living.design.widget.Card
import views.ChildViewFinder

/**
 * Inflates the order card and resolves every required child view, failing fast when one is absent.
 */
class OrderCardBindingFactory : (LayoutInflater, ViewGroup) -> OrderCardBinding {
  override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup): OrderCardBinding {
    // attachToRoot is false so the adapter, not the inflater, adds the view to the parent.
    val view = layoutInflater.inflate(R.layout.order_card_side_tag, container, false)
    // Updated before each lookup so the error below names the view that was missing.
    var id: Int
    // Leaving the block means a required child view was not found; `id` holds the missing one.
    run missingId@{
      id = R.id.alert
      val alert: WcpAlert = ChildViewFinder.find<WcpAlert>(R.id.alert, view) ?: return@missingId
      id = R.id.header_1
      val header1: TextView = ChildViewFinder.find<TextView>(R.id.header_1, view) ?: return@missingId
      id = R.id.header_1_value
      val header1Value: TextView = ChildViewFinder.find<TextView>(R.id.header_1_value, view) ?: return@missingId
      id = R.id.header_2
      val header2: TextView = ChildViewFinder.find<TextView>(R.id.header_2, view) ?: return@missingId
      id = R.id.header_2_value
      val header2Value: TextView = ChildViewFinder.find<TextView>(R.id.header_2_value, view) ?: return@missingId
      id = R.id.header_3
      val header3: TextView = ChildViewFinder.find<TextView>(R.id.header_3, view) ?: return@missingId
      id = R.id.header_3_value
      val header3Value: TextView = ChildViewFinder.find<TextView>(R.id.header_3_value, view) ?: return@missingId
      id = R.id.list
      val list: ConstraintLayout = ChildViewFinder.find<ConstraintLayout>(R.id.list, view) ?: return@missingId
      id = R.id.recycler_view
      val recyclerView: RecyclerView = ChildViewFinder.find<RecyclerView>(R.id.recycler_view, view) ?: return@missingId
      id = R.id.timestamp
      val timestamp: TextView = ChildViewFinder.find<TextView>(R.id.timestamp, view) ?: return@missingId
      // The inflated root is cast to Card; a layout with a different root type throws
      // ClassCastException here.
      return OrderCardBinding(
          view as Card, alert, header1, header1Value, header2, header2Value, header3,
          header3Value, list, recyclerView, timestamp,
      )
    }
    // Reached only when a lookup returned null; the id is turned into its resource name to make
    // the message readable.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
