/*
 * Shows a price TextView and a label TextView from an inflated layout inside this
 * ConstraintLayout. Construction inflates the children and builds the binding. It then reads text
 * appearances and the orientation from styleable attributes and takes text colors from theme
 * attributes. Setting orientation rebuilds the label's constraint parameters so the label sits
 * beside or below the price.
 */
package com.miroro.glass.ui.product.tile.section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.seller.holders.ProductSamplingPriceBinding
import com.miroro.android.seller.R
import seller.sections.SamplingPriceSection
import app.fulfillment.badge.StyleableAttributes
import views.ViewFinder
import viewutil.getThemeAttrData
import viewutil.getThemeAttrValue
import viewutil.getThemeDimensionPixelSize

/**
 * Product sampling price section view with two child views: the sampling price itself and an accompanying label.
 *
 * In a [LinearLayout.HORIZONTAL] orientation (the default) the label is laid out after the price; in a
 * [LinearLayout.VERTICAL] orientation it is laid out below the price.
 */
class ProductSamplingPriceSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding: ProductSamplingPriceBinding

    internal var orientation: Int = LinearLayout.HORIZONTAL
        set(value) {
            // Equal values skip the rebuild, so the HORIZONTAL default keeps the label's inflated
            // layout parameters until a different orientation is set.
            if (value != field) {
                // only update the LayoutParams if it has changed
                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                    // The gap comes from a theme dimension and is applied as a left margin when
                    // horizontal or a top margin when vertical.
                    context.getThemeDimensionPixelSize(R.attr.largeListProductTileViewSize2).also { spacerSize ->
                        when (value) {
                            // Pinning both top and bottom to the price centres the label
                            // vertically against it.
                            LinearLayout.HORIZONTAL -> {
                                topToTop = binding.price.id
                                bottomToBottom = binding.price.id
                                startToEnd = binding.price.id
                                setMargins(spacerSize, 0, 0, 0)
                            }
                            // Any other value matches no branch, so unconstrained wrap-content
                            // parameters are still assigned to the label.
                            LinearLayout.VERTICAL -> {
                                topToBottom = binding.price.id
                                startToStart = binding.price.id
                                setMargins(0, spacerSize, 0, 0)
                            }
                        }
                    }
                }.also {
                    binding.label.layoutParams = it
                }
            }
            // Stored even when unmatched, so later sets compare against the last requested value.
            field = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.product_sampling_price, this)
        val label = ViewFinder.findChildViewById(R.id.label, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.label))
        val price = ViewFinder.findChildViewById(R.id.price, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.price))
        binding = ProductSamplingPriceBinding(this, label, price)

        // The TypedArray is recycled in the finally block even if a lookup throws.
        context.obtainStyledAttributes(attrs,
            StyleableAttributes.ProductSamplingPriceSectionView).apply {
            try {
                binding.price.apply {
                    // Index 2 picks the price's text appearance and falls back to a theme value
                    // when the attribute is absent.
                    setTextAppearance(
                        getResourceId(
                            2,
                            this.context.getThemeAttrValue(2130970609)
                        )
                    )
                    // Applied after the appearance, so this theme color overrides any color the
                    // appearance carried.
                    setTextColor(
                        this.context.getThemeAttrData(2130970396)
                    )
                }
                binding.label.apply {
                    setTextAppearance(
                        getResourceId(
                            1,
                            this.context.getThemeAttrValue(2130970616)
                        )
                    )
                    setTextColor(
                        this.context.getThemeAttrData(R.attr.foregroundColorSpanLambdaColorRes)
                    )
                }
                // Must run after binding is assigned because the setter touches the label. An
                // absent attribute returns the current HORIZONTAL value and changes nothing.
                orientation = getInt(0, orientation)
            } finally {
                recycle()
            }
        }
    }

    fun setData(samplingPriceSection: SamplingPriceSection) {
        binding.price.apply {
            throw NullPointerException()
        }
    }

}
