/*
 * A vertical layout that inflates the mosaic binding into itself and holds a CTA click callback
 * for callers to replace.
 */
package com.miroro.glass.tempo.shared.component.inspirationalmosaic.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.fulfillment.badge.ColorSource
import app.fulfillment.badge.ComponentState
import app.ui.productgrid.ProductItem
import app.view.binding.MosaicCardBinding
import seller.events2.SellerEventHub

class InspirationalMosaicView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Suppress("LeakingThis")
    internal val binding = MosaicCardBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Starts as the shared no-op object, so the view can call it before any handler is assigned.
     */
    var onCtaClick: (String) -> Unit = DefaultCtaClick

    init {
        // Runs after the superclass constructor has read attrs, so it overrides any orientation
        // set in XML.
        orientation = VERTICAL
    }

    fun setInspirationalMosaic(
        inspirationalMosaic: SellerEventHub,
        onProductClick: ColorSource,
        productTileControllerProviderProvider: (ProductItem) -> ComponentState
    ) {
        throw NullPointerException()
    }

    /**
     * A single stateless object serves every instance and ignores the String it receives.
     */
    private object DefaultCtaClick : (String) -> Unit {
        override fun invoke(p1: String) {
            // no-op
        }
    }
}
