/*
 * Inflates its FAQ layout into itself during construction, then wraps four of the inflated
 * children, two RecyclerViews and two TextViews, in a DualListBinding. Two callback properties
 * carry FAQ item clicks (item plus expanded flag) and secondary call-to-action clicks (text plus
 * link). Both start as do-nothing singletons, so callers can invoke them without null checks.
 */
package com.miroro.glass.tempo.shared.component.walmartplusfaq1.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.view.binding.DualListBinding
import app.faq.FaqDetail
import com.miroro.android.seller.R
import com.miroro.glass.tempo.shared.component.walmartplusfaq1.network.WalmartPlusFaq1Config as FaqModel

class WalmartPlusFaq1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding: DualListBinding

    /**
     * Stateless singleton used as the default item-click handler until onFAQItemClick is assigned.
     */
    private object NoOpFaqItemClick : (FaqDetail, Boolean) -> Unit {
        override fun invoke(item: FaqDetail, isExpanded: Boolean) = Unit
    }

    private object NoOpSecondaryCtaClick : (String, String) -> Unit {
        override fun invoke(text: String, link: String) = Unit
    }

    var onFAQItemClick: (FaqDetail, Boolean) -> Unit = NoOpFaqItemClick

    var onSecondaryCTAClick: (String, String) -> Unit = NoOpSecondaryCtaClick

    internal var expandFirstAnswerByDefaultCallbackFired: Boolean = false

    init {
        // Dimensions are looked up during construction; the values are not kept.
        resources.getDimensionPixelOffset(R.dimen.walmart_plus_faq1_view_dimension_pixel_offset_3)
        resources.getDimensionPixelOffset(R.dimen.video_carousel_view_spacing_md)
        resources.getDimensionPixelOffset(R.dimen.waiting_room_view_padding)
        resources.getDimensionPixelOffset(R.dimen.testimonial_size)
        resources.getDimensionPixelOffset(R.dimen.walmart_plus_faq1_view_dimension_pixel_offset)
        resources.getDimensionPixelOffset(R.dimen.walmart_plus_faq1_view_dimension_pixel_offset_2)

        // Inflating with this as root attaches the layout's children to this view, which is what
        // lets the findViewById calls below find them, so the binding has to be built after this
        // line.
        LayoutInflater.from(context).inflate(R.layout.walmart_plus_faq1_view, this)
        // Each child is looked up by a fixed ID, and a missing one throws NullPointerException
        // naming that resource, so a layout lacking any of the four views fails at construction.
        binding = DualListBinding(
            this,
            findViewById<RecyclerView>(2131365581) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131365581)}"),
            findViewById<TextView>(2131365582) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131365582)}"),
            findViewById<RecyclerView>(2131365583) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131365583)}"),
            findViewById<TextView>(2131365585) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(2131365585)}")
        )
    }

    fun setUpFaqView(faq1: FaqModel) {
        throw NullPointerException()
    }
}
