package com.miroro.glass.ui.product.tile.section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.seller.holders.ContainerHolder
import com.miroro.android.seller.R
import seller.sections.MembersOnlyPriceSection
import views.ViewFinder

class MembersOnlyPriceSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: ContainerHolder

    /**
     * Action for a click on the info icon.
     */
    var onMembersOnlyPriceInfoIconClick: () -> Unit = {}

    init {
        // Inflated without attaching so the root can be cast to LinearLayout and added as a single
        // child.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.members_only_price_section_view, this, false)
        addView(view)
        val priceText = ViewFinder.findChildViewById(R.id.price_text, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.price_text))
        val infoIcon = ViewFinder.findChildViewById(R.id.info_icon, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.info_icon))
        // The cast assumes the layout's root is a LinearLayout; any other root type fails here
        // with a ClassCastException.
        binding = ContainerHolder(infoIcon, view as LinearLayout, priceText)

        // The listener reads the property on each click, so a handler assigned after construction
        // still takes effect.
        infoIcon.setOnClickListener {
            onMembersOnlyPriceInfoIconClick()
        }
    }

    /**
     * The section the view shows, in property form (the product tiles assign it); a non-null
     * value is shown through setData, null keeps what is drawn (the tile hides the view then).
     */
    var data: MembersOnlyPriceSection? = null
        @JvmName("assignData")
        set(value) {
            field = value
            if (value != null) setData(value)
        }

    fun setData(membersOnlyPriceSection: MembersOnlyPriceSection) {}
}
