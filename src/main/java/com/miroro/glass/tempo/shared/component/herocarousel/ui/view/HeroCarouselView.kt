package com.miroro.glass.tempo.shared.component.herocarousel.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.android.seller.R
import com.miroro.glass.tempo.shared.component.herocarousel.network.prism.PrismHeroCarouselConfig as BannerModule
import app.carousel.ViewControllerHost
import com.google.android.exoplayer2.ExoPlayer as PlayerResource
import com.miroro.glass.tempo.shared.component.briravo.ui.view.BriraVoView
import com.miroro.glass.tempo.shared.component.videocard.ui.view.VideoCardView
import com.miroro.glass.ui.product.tile.carousel.ProductCarouselView
import components.Component.ClickEvent
import databinding.HeroCarouselViewBinding
import legal.disclaimer.LegalDisclaimer
import living.design.widget.Button
import app.ui.productgrid.ProductItem
import app.fulfillment.badge.ColorSource
import app.fulfillment.badge.ComponentState
import app.fulfillment.badge.ComponentStateV2
import views.ViewFinder as ViewLookup

/**
 * Any click handler that is not set falls back to a no-op, so it is always safe to invoke. The one
 * exception is onProductClick, which stays null until assigned.
 */
class HeroCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * A function to receive the 'callback' when the user clicks the cta
     */
    var onCtaClick: () -> Unit = {}

    /**
     * A function to receive the 'callback' when the user clicks on the video
     */
    var onVideoClick: () -> Unit = {}

    /**
     * A function to receive the 'callback' when the user clicks on the cc
     */
    var onClosedCaptionsClick: (Boolean) -> Unit = {}

    /**
     * A function to receive the 'callback' when the user clicks on the pause/play button
     */
    var onPlayPauseClick: (Boolean) -> Unit = {}

    /**
     * A function to receive the 'callback' when the user clicks on the sound button
     */
    var onSoundClick: (Boolean) -> Unit = {}

    /**
     * A function to receive the 'callback' when the user clicks on a product tile
     */
    var onClick: (ClickEvent.Item) -> Unit = {}

    /**
     * A function to receive the 'callback' when the user clicks the legal disclaimer
     */
    var onLegalClick: (LegalDisclaimer) -> Unit = {}

    /**
     * A function to receive the 'callback' when the user clicks the view all link on the carousel
     */
    var onViewAllLinkClick: () -> Unit = {}

    /**
     * A function to receive the 'callback' when the user clicks on the header link
     */
    var onHeaderLinkClick: () -> Unit = {}

    /**
     * Receives the 'callback' when the user clicks a product
     */
    var onProductClick: ColorSource? = null

    internal val binding: HeroCarouselViewBinding

    init {
        // The layout has to be inflated into this view before the lookups below, since each one
        // searches this view's children.
        LayoutInflater.from(context).inflate(R.layout.hero_carousel_view, this)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.banner
        // Each view must be found in order before the binding is built. Lookup stops at the first
        // missing one, and the exception reports that view. The FrameLayout is checked for
        // presence only and is not passed to the binding.
        binding = run bind@{
            val banner = ViewLookup.findChildView(R.id.banner, this) as BriraVoView?
            if (banner != null) {
                missingId = R.id.header_2
                val header = ViewLookup.findChildView(R.id.header_2, this) as TextView?
                if (header != null) {
                    missingId = R.id.carousel
                    val carousel = ViewLookup.findChildView(R.id.carousel, this) as ProductCarouselView?
                    if (carousel != null) {
                        missingId = R.id.button
                        val button = ViewLookup.findChildView(R.id.button, this) as Button?
                        if (button != null) {
                            missingId = R.id.video_card_view
                            if (ViewLookup.findChildView(R.id.video_card_view, this) as FrameLayout? != null) {
                                missingId = R.id.video_card
                                val videoCard = ViewLookup.findChildView(R.id.video_card, this) as VideoCardView?
                                if (videoCard != null) {
                                    return@bind HeroCarouselViewBinding(this, banner, header, carousel, button, videoCard)
                                }
                            }
                        }
                    }
                }
            }
            // The resource name rather than the raw id goes into the message, so a failed lookup
            // names the exact view. This runs only when one of the required views is missing.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    fun setData(bannerModule: BannerModule, orCreateResource: PlayerResource) {
        // Every call throws, whatever arguments are given.
        throw NullPointerException()
    }

    fun setCarousel(
        carousel: ViewControllerHost,
        productTileControllerProviderProvider: (ProductItem) -> ComponentState? = { null },
        productTileSecondaryControllerProvider: (ProductItem) -> ComponentStateV2? = { null }
    ) {
        // By default both providers return null for every item, so callers that pass nothing get
        // no tile controllers.
        binding.carousel.setCarousel(carousel, productTileControllerProviderProvider, productTileSecondaryControllerProvider)
    }
}
