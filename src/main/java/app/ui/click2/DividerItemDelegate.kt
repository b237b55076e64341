/*
 * Builds the list delegate that renders SellerCommonDetailsDividerItem rows from the
 * constraint_divider layout. Creation wraps the root and its Divider view in a
 * ConstraintDividerBinding. Binding only makes the divider visible, so dividerSize is not read
 * here.
 */
package app.ui.click2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.views.ConstraintDividerBinding
import ui.binding2.BindingDelegate
import ui.binding2.BindingViewHolder
import ui.binding2.ContextNullFunction
import living.design.widget.Divider
import views.ViewFinder

fun dividerDelegate(): BindingDelegate<SellerCommonDetailsDividerItem, ConstraintDividerBinding, BindingViewHolder<SellerCommonDetailsDividerItem, ConstraintDividerBinding>> = BindingDelegate(SellerCommonDetailsDividerItem::class.java, { inflater, parent ->
    val rootView = inflater.inflate(R.layout.constraint_divider, parent, false)
    // Creation fails with a NullPointerException naming the resource if the layout lacks
    // R.id.divider.
    val divider = ViewFinder.find(R.id.divider, rootView) as Divider?
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.divider))
    val viewHolder = ConstraintDividerBinding(
        rootView as ConstraintLayout,
        divider
    )
    viewHolder
}, { holder, viewHolder, element ->

    viewHolder.divider.visibility = View.VISIBLE

}, ContextNullFunction)
