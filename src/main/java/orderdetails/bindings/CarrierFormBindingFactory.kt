package orderdetails.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.CarrierFormBinding
import glass.platform.design.components.WcpAlert
import living.design.widget.textfield.TextField
import app.viewbinding.ViewBindingUtils as ViewBindings

// Inflates the carrier form and binds its views; every child view is required
internal val CarrierFormBindingFactory: (LayoutInflater, ViewGroup) -> CarrierFormBinding = { inflater, parent ->
  val view = inflater.inflate(2131558954, parent, false)
  var missingId = 2131364672
  val binding = run {
    // Each lookup sets missingId before it runs, so a null result makes the error name the view
    // that was not found.
    val alert = ViewBindings.findChildViewById(2131364672, view) as WcpAlert? ?: return@run null
    missingId = 2131364673
    val carrierField = ViewBindings.findChildViewById(2131364673, view) as TextField? ?: return@run null
    missingId = 2131364696
    val carrierAlert = ViewBindings.findChildViewById(2131364696, view) as WcpAlert? ?: return@run null
    missingId = 2131364722
    // This view is looked up only so that its absence fails; it is not passed to the binding.
    ViewBindings.findChildViewById(2131364722, view) ?: return@run null
    missingId = 2131364757
    val qtyAlert = ViewBindings.findChildViewById(2131364757, view) as WcpAlert? ?: return@run null
    missingId = 2131364771
    val trackingNoField = ViewBindings.findChildViewById(2131364771, view) as TextField? ?: return@run null
    missingId = 2131364772
    val trackingUrlField = ViewBindings.findChildViewById(2131364772, view) as TextField? ?: return@run null
    CarrierFormBinding(view as ConstraintLayout, alert, carrierField, carrierAlert, qtyAlert, trackingNoField, trackingUrlField)
  }
  binding ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}
