/*
 * Creates a CarrierFormBinding by inflating the carrier form without attaching it to the parent,
 * then looking up each required child by id in a fixed order. missingId is updated before every
 * lookup. When a lookup fails, the run block returns null and the thrown NullPointerException
 * names that resource id.
 */
package orderdetails.bindings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.CarrierFormBinding
import com.miroro.android.seller.R
import glass.platform.design.components.WcpAlert
import living.design.widget.textfield.TextField
import app.viewbinding.ViewBindingUtils as ViewBindings

// Inflates the carrier form and binds its views; every child view is required
internal val CarrierFormBindingFactory: (LayoutInflater, ViewGroup) -> CarrierFormBinding = { inflater, parent ->
  val view = inflater.inflate(R.layout.carrier_form, parent, false)
  var missingId = R.id.alert_2
  val binding = run {
    // Each Elvis return exits at the first missing view, so ids after it are never checked.
    val alert = ViewBindings.findChildViewById(R.id.alert_2, view) as WcpAlert? ?: return@run null
    missingId = R.id.carrier_field
    val carrierField = ViewBindings.findChildViewById(R.id.carrier_field, view) as TextField? ?: return@run null
    missingId = R.id.carrier_alert
    val carrierAlert = ViewBindings.findChildViewById(R.id.carrier_alert, view) as WcpAlert? ?: return@run null
    missingId = R.id.quantity_spacer
    // The spacer must exist but is not passed to the binding.
    ViewBindings.findChildViewById(R.id.quantity_spacer, view) ?: return@run null
    missingId = R.id.qty_alert
    val qtyAlert = ViewBindings.findChildViewById(R.id.qty_alert, view) as WcpAlert? ?: return@run null
    missingId = R.id.tracking_no_field
    val trackingNoField = ViewBindings.findChildViewById(R.id.tracking_no_field, view) as TextField? ?: return@run null
    missingId = R.id.tracking_url_field
    val trackingUrlField = ViewBindings.findChildViewById(R.id.tracking_url_field, view) as TextField? ?: return@run null
    // The root is cast to ConstraintLayout, so a layout with any other root type throws a
    // ClassCastException here.
    CarrierFormBinding(view as ConstraintLayout, alert, carrierField, carrierAlert, qtyAlert, trackingNoField, trackingUrlField)
  }
  binding ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
}
