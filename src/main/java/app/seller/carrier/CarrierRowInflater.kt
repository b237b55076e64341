/*
 * Inflates the seller_carrier_row layout without attaching it to the parent, and wraps its
 * ConstraintLayout root and required TextView in a ConstraintTextBindingAlt.
 */
package app.seller.carrier

import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.ConstraintTextBindingAlt

object CarrierRowInflater : Function2<LayoutInflater, ViewGroup, ConstraintTextBindingAlt> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ConstraintTextBindingAlt {
        val root = inflater.inflate(R.layout.seller_carrier_row, parent, false)
        // A missing text view fails at once with a NullPointerException naming the resource, so no
        // binding is ever returned holding null.
        val tv = ViewBindings.findChildViewById<View>(root, R.id.sell_seller_snp_carrier_row) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.sell_seller_snp_carrier_row)))
        return ConstraintTextBindingAlt(root as ConstraintLayout, tv)
    }
}
