/*
 * Inflates the partner row layout into a SellerItemBinding and fails fast when an expected child
 * view is absent. The layout is inflated without attaching to the parent, a divider child is only
 * checked for presence, and the label TextView is kept together with the root.
 */
package partner.search

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.SellerItemBinding
import com.miroro.android.seller.R
import living.design.widget.Divider
import views.ViewFinder

object PartnerItemInflater : Function2<LayoutInflater, ViewGroup, SellerItemBinding> {
    override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup): SellerItemBinding {
        val rootView = inflater.inflate(R.layout.partner_item, viewGroup, false)
        val id = 2131362616
        // The divider must exist, but the binding does not store it.
        if ((ViewFinder.findChildViewById(id, rootView) as Divider?) == null) {
            // The exception message uses the resource name of the missing ID.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
        val id2 = R.id.footer_text_4
        val labelView = ViewFinder.findChildViewById(id2, rootView) as TextView?
        if (labelView == null) {
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id2))
        }
        return SellerItemBinding(
            rootView as ConstraintLayout,
            labelView
        )
    }
}
