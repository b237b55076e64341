/*
 * Builds the delegate that renders SellerCommonDetailsHeadingItem rows from the heading_item
 * layout. Creation finds the title, icon and cta views and throws a NullPointerException if any is
 * missing. Binding sets the title and its spoken description, then hides both cta and icon. It
 * shows each one again only when the item supplies ctaText or ctaIconRes.
 */
package app.ui.click2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.views.HeadingItemBinding
import ui.binding2.BindingDelegate
import ui.binding2.BindingViewHolder
import ui.binding2.ContextNullFunction
import app.listeners.DebouncedClickUtils
import app.seller.util.ImageLoaderUtils
import app.styledtext.StringsHelper
import views.ViewFinder

fun headingDelegate(): BindingDelegate<SellerCommonDetailsHeadingItem, HeadingItemBinding, BindingViewHolder<SellerCommonDetailsHeadingItem, HeadingItemBinding>> = BindingDelegate(SellerCommonDetailsHeadingItem::class.java, { inflater, parent ->
    val rootView = inflater.inflate(R.layout.heading_item, parent, false)
    val title = ViewFinder.find(R.id.title, rootView) as TextView?
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.title))
    val icon = ViewFinder.find(R.id.icon, rootView) as ImageView?
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.icon))
    val cta = ViewFinder.find(R.id.cta, rootView) as TextView?
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.cta))
    val viewHolder = HeadingItemBinding(
        rootView as ConstraintLayout,
        title,
        icon,
        cta
    )
    viewHolder
}, { holder, viewHolder, element ->

    var labelText = element.detailsTitle
    viewHolder.title.text = labelText
    // With a null detailsTitle, toString yields the text "null", which then appears in the spoken
    // description.
    viewHolder.title.contentDescription = StringsHelper.getFormatted(
        R.string.aria_heading_title,
        "title" to labelText.toString()
    )
    // Both views are reset on every bind, so an item without ctaText or ctaIconRes leaves them
    // hidden.
    viewHolder.cta.visibility = View.GONE
    viewHolder.icon.visibility = View.GONE

    val ctaText = element.ctaText
    if (ctaText != null) {
        viewHolder.cta.visibility = View.VISIBLE
        viewHolder.cta.text = ctaText
        // The click listener is built from the whole element together with the cta view.
        DebouncedClickUtils.setDebouncedClickListener(
            viewHolder.cta,
            TextClickListener(element, viewHolder.cta)
        )
        viewHolder.cta.contentDescription = StringsHelper.getFormatted(
            R.string.aria_heading_cta,
            "ctaText" to ctaText,
            "heading" to element.detailsTitle.toString()
        )
    }

    element.ctaIconRes?.let { iconRes ->
        viewHolder.icon.visibility = View.VISIBLE
        // The icon resource id is turned into a string through StringsHelper and handed to the
        // image loader once the view is laid out.
        ImageLoaderUtils.loadImageWhenLaidOut(viewHolder.icon, StringsHelper.getString(iconRes))
        DebouncedClickUtils.setDebouncedClickListener(
            viewHolder.icon,
            ImageClickListener(element, viewHolder.icon)
        )
    }

}, ContextNullFunction)
