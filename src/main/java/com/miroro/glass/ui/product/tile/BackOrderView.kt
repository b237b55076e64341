package com.miroro.glass.ui.product.tile

import app.seller.holders.ItemCardHolder
import seller.sections.BackOrderSection
import views.ViewLookup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Product tile row with a leading text, a leading icon and a trailing text.
 */
class BackOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding: ItemCardHolder

    init {
        // The inflated layout must contain all three ids below, or construction throws.
        LayoutInflater.from(context).inflate(R.layout.back_order_view, this)
        // Looks up a required child view; a missing one is a layout error.
        fun <T : View> requireChild(id: Int): T = ViewLookup.findChildViewById<T>(id, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        binding = ItemCardHolder(this,
            requireChild<TextView>(R.id.back_order_leading_text_view12),
            requireChild<ImageView>(R.id.back_order_leading_icon_view12),
            requireChild<TextView>(R.id.back_order_trailing_text_view12)
        )
    }

    /**
     * The section the view shows, in property form (the product tiles assign it); a non-null
     * value is shown through setData, null keeps what is drawn (the tile hides the view then).
     */
    var data: BackOrderSection? = null
        @JvmName("assignData")
        set(value) {
            field = value
            if (value != null) setData(value)
        }

    /**
     * Leaves the bound views unchanged, so the section's contents are never shown.
     */
    fun setData(backOrderSection: BackOrderSection) {
    }

}
