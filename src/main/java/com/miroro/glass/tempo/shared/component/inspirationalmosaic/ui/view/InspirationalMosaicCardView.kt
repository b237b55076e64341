/*
 * A card view that inflates its binding into itself and fills a heading, an optional subheading
 * and an optional banner image. The banner's settings hang on one flag: with horizontal margins
 * on, the banner gets theme-sized start and end margins and its load request gets a second
 * transformation built from another theme dimension. With the flag off, the margins are zero and
 * only one transformation is added. The aspect ratio goes into the ConstraintLayout dimension
 * ratio before the image loads.
 */
package com.miroro.glass.tempo.shared.component.inspirationalmosaic.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.fulfillment.badge.ColorSource
import app.fulfillment.badge.ComponentState
import app.imageloader.EmptyImageSource
import app.imageloader.ImageRequest
import app.imageloader.ResourceImageSource
import com.miroro.android.seller.R
import imageloader.loadInto
import app.styledtext.getFormatted
import app.ui.productgrid.ProductItem
import app.view.binding.InspirationalMosaicCardBinding
import seller.events2.SellerEventConstants
import viewutil.ContextExtensions.getThemeDimensionPixelSize

class InspirationalMosaicCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The view passes itself as parent while still under construction, which raises the
     * leaking-this warning suppressed here; child views exist before any setter runs.
     */
    @Suppress("LeakingThis")
    internal val binding = InspirationalMosaicCardBinding.inflate(LayoutInflater.from(context), this)

    private fun setInspirationalHeading(heading: String) {
        binding.heading.text = heading
    }

    private fun setInspirationalSubheading(subheading: String) {
        binding.subheading.apply {
            // An empty subheading uses GONE rather than INVISIBLE, so the heading row takes no
            // space for it.
            visibility = if (subheading.isNotEmpty()) VISIBLE else GONE
            text = subheading
        }
    }

    internal fun setBannerImage(
            image: String?,
            isMarginHorizontalEnable: Boolean,
            aspectRatio: String?
    ) {
        binding.banner.apply {
            // A null or empty image hides the banner; any non-null image goes on to set the layout
            // and load.
            visibility = if (image.isNullOrEmpty()) GONE else VISIBLE
            image?.let {
                val horizontalPadding = when (isMarginHorizontalEnable) {
                    true -> getThemeDimensionPixelSize(context, R.attr.textInputHelperDimensionPixelSize3)
                    false -> 0
                }
                // Each reassignment of layoutParams makes the view request a new layout. The casts
                // work because ConstraintLayout.LayoutParams extends MarginLayoutParams.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = horizontalPadding
                    marginEnd = horizontalPadding
                }
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Uses ConstraintLayout's ratio string format, for example "16:9"; the ratio
                    // applies only while a side of the banner is sized by constraints.
                    dimensionRatio = aspectRatio
                }
                this.loadInto(it) {
                    // Applies the same flag as the margins, so a banner with margins always gets
                    // the extra transformation.
                    setBannerImageTransformation(isMarginHorizontalEnable)
                }
            }
        }
    }

    internal fun ImageRequest.Builder.setBannerImageTransformation(
            isMarginHorizontalEnable: Boolean
    ) {
        when (isMarginHorizontalEnable) {
            true -> {
                // This is a second theme dimension, separate from the one used for the banner
                // margins.
                val cornerRadius =
                        getThemeDimensionPixelSize(context, R.attr.textInputHelperDimensionPixelSize2)
                addTransformations(
                        EmptyImageSource.INSTANCE,
                        ResourceImageSource(cornerRadius)
                )
            }

            false -> {
                addTransformations(EmptyImageSource.INSTANCE)
            }
        }
    }

    fun setMosaicCard(
            inspirationalCard: SellerEventConstants,
            onCtaClick: (String) -> Unit,
            onProductClick: ColorSource,
            productTileControllerProviderProvider: (ProductItem) -> ComponentState
    ) {
        binding.ctaButton.apply {
            contentDescription = getFormatted(R.string.inspirational_mosaic_card_view_content_description, "ctaTitle" to null, "heading" to null)
            text = null
        }
        throw NullPointerException()
    }
}
