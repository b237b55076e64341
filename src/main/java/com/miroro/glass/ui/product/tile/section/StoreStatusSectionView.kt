package com.miroro.glass.ui.product.tile.section

import databinding.StoreStatusSectionBinding

import seller.sections.Action

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

class StoreStatusSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated without attaching, then added as this view's only child. The binding
     * therefore wraps that child rather than this LinearLayout.
     */
    val binding = StoreStatusSectionBinding.bind(LayoutInflater.from(context).inflate(R.layout.store_status_section, this, false).apply{
        addView(this)
    })

    /**
     * No-op by default, so clicks before a handler is assigned do nothing.
     */
    var onStoreStatusSectionClick: () -> Unit = {}

    /**
     * The section the view shows, in property form (the product tiles assign it); a non-null
     * value is shown through setData, null keeps what is drawn (the tile hides the view then).
     */
    var data: Action? = null
        @JvmName("assignData")
        set(value) {
            field = value
            if (value != null) setData(value)
        }

    fun setData(data: Action) {
        with(binding) {
            // The status layout and the store icon both fire the same callback.
            deliveryStatusLayout.setOnClickListener {
                onStoreStatusSectionClick()
            }
            storeIcon.setOnClickListener {
                onStoreStatusSectionClick()
            }
        }
    }

}
