/*
 * Inflates the carrier list layout without attaching it and wraps its root ConstraintLayout and
 * required RecyclerView in a ConstraintRecyclerBinding. If the recycler is absent, it throws with
 * the id's resource name.
 */
package orderdetails.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ConstraintRecyclerBinding
import app.viewbinding.ViewBindingUtils as ViewBindings
import com.miroro.android.seller.R

internal val CarrierListBindingFactory: (LayoutInflater, ViewGroup) -> ConstraintRecyclerBinding = { inflater, parent ->
  val view = inflater.inflate(R.layout.carrier_list_binding, parent, false)
  val recyclerView = ViewBindings.findChildViewById(2131364691, view) as RecyclerView?
  if (recyclerView == null) {
    // The resource name is looked up only to build this message.
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364691))
  }
  ConstraintRecyclerBinding(view as ConstraintLayout, recyclerView)
}
