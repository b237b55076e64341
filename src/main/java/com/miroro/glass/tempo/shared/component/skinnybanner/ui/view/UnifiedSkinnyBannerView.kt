/*
 * Builds a banner card whose CTA buttons are rendered by an ActionButtonAdapter inside a
 * RecyclerView. init inflates the layout, resolves the required children into a binding and
 * attaches the adapter. Any later assignment to onCtaClick updates the base property and also
 * pushes the callback into that adapter. setUpView hides the see-details icon, picks a background
 * URL from the screen width in dp, places the content between two guidelines using the config's
 * percentages, sets the title, and gives the root an accessibility delegate that reports it as a
 * Button.
 */
package com.miroro.glass.tempo.shared.component.skinnybanner.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.AccessibilityDelegateCompat
import accessibility.AccessibilityDelegateHelper
import bannerbinding.UnifiedSkinnyBannerBinding
import app.base2.UnifiedViewConfig
import com.miroro.glass.tempo.shared.R
import seller.tempo.card.ActionButtonAdapter
import imageloader.loadUrl
import views.ViewFinder as ChildViews

class UnifiedSkinnyBannerView : SkinnyBannerBaseView<UnifiedViewConfig> {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.skinnyBannerStyle) : super(context, attrs, defStyleAttr)

    /**
     * Assigned a no-op default in init.
     */
    var onInfoIconClick: () -> Unit
    internal val binding: UnifiedSkinnyBannerBinding

    /**
     * The adapter is created in init with the callback held at that moment, which is the base
     * class's no-op; this setter forwards every later assignment so that taps reach the new
     * handler.
     */
    override var onCtaClick: (String, String, View) -> Unit
        get() = super.onCtaClick
        set(value) {
            super.onCtaClick = value
            setAdapterCtaClick(value)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.unified_skinny_banner, this)

        val contentCompanion = requireChild<ConstraintLayout>(R.id.content_companion)
        val contentGuidelineBottom = requireChild<Guideline>(R.id.content_guideline_bottom)
        val contentGuidelineTop = requireChild<Guideline>(R.id.content_guideline_top)
        val backgroundImage = requireChild<ImageView>(R.id.tempo_rr_bg_img)
        val ctaRecycler = requireChild<RecyclerView>(R.id.tempo_rr_cta_recycler)
        val seeDetails = requireChild<ImageView>(R.id.tempo_rr_see_details)
        val skuImage = requireChild<ImageView>(R.id.tempo_rr_sku_image)
        val title = requireChild<TextView>(R.id.tempo_rr_title)
        val titleWithPreposition = requireChild<TextView>(R.id.tempo_rr_title_with_preposition)
        requireChild<LinearLayout>(R.id.tempo_rr_titles_container)

        binding = UnifiedSkinnyBannerBinding(
            root = this,
            contentCompanion = contentCompanion,
            contentGuidelineBottom = contentGuidelineBottom,
            contentGuidelineTop = contentGuidelineTop,
            backgroundImage = backgroundImage,
            ctaRecycler = ctaRecycler,
            seeDetails = seeDetails,
            skuImage = skuImage,
            title = title,
            titleWithPreposition = titleWithPreposition
        )

        // Reading onCtaClick here returns the base default, because the base property is
        // initialized before this init block runs.
        binding.ctaRecycler.adapter = ActionButtonAdapter(onCtaClick)
        onInfoIconClick = {}
    }

    // Looks up a child of the inflated layout and fails with the resource name when it is missing.
    private inline fun <reified V : View> requireChild(id: Int): V =
        ChildViews.find(id, this) as V?
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    override fun setUpView(data: UnifiedViewConfig) {
        setIcon(data)
        setBackgroundImage(data)
        setContentAlignment(data)
        binding.title.text = data.title
        setupAccessibility(data)
    }

    /**
     * The safe cast means that if the RecyclerView's adapter is not an ActionButtonAdapter, the
     * callback is stored only in the base property.
     */
    private fun setAdapterCtaClick(ctaClick: (String, String, View) -> Unit) {
        (binding.ctaRecycler.adapter as? ActionButtonAdapter)?.let {
            it.onAction = ctaClick
        }
    }

    private fun setBackgroundImage(data: UnifiedViewConfig) {
        val displayMetrics = context.resources.displayMetrics
        // Converts pixels to dp, e.g. 1080 px at density 3.0 gives 360 dp, which selects the
        // medium URL.
        val dp = displayMetrics.widthPixels / displayMetrics.density

        // The background image is picked by the screen width in dp.
        val backgroundImageUrl = when {
            // Widths below 330 dp use the small image, widths from 330 to 500 dp inclusive use the
            // medium one, and wider screens such as 600 dp use the large one.
            dp < 330 -> data.uiProps.uiBackgroundImageUrlSmall
            dp.toDouble() in 330.0..500.0 -> data.uiProps.uiBackgroundImageUrlMedium
            else -> data.uiProps.uiBackgroundImageUrlLarge
        }

        // A blank URL clears the current image, so a recycled view does not keep a previous
        // config's picture.
        if (backgroundImageUrl.isBlank()) binding.backgroundImage.setImageDrawable(null)
        // Only a non-blank URL is handed to the image loader.
        backgroundImageUrl.takeUnless { it.isBlank() }?.let { binding.backgroundImage.loadUrl(it) }
    }

    private fun setContentAlignment(data: UnifiedViewConfig) {
        // Guideline percents are fractions of the parent, e.g. 0.2 puts the top guideline at 20%
        // of the height.
        binding.contentGuidelineTop.setGuidelinePercent(data.topGuidePercentage)
        binding.contentGuidelineBottom.setGuidelinePercent(data.bottomGuidePercentage)
    }

    private fun setIcon(data: UnifiedViewConfig) {
        // Whatever the config holds, the icon is cleared and set to GONE, so it takes no layout
        // space.
        binding.seeDetails.setImageDrawable(null)
        binding.seeDetails.visibility = View.GONE
    }

    private fun setupAccessibility(config: UnifiedViewConfig) {
        // Here the delegate covers the whole banner root, whereas SkinnyBannerView attaches its
        // delegate to the companion cart view only.
        AccessibilityDelegateHelper.setDelegate(binding.root, UnifiedAccessibilityDelegate(config))
    }

    private class UnifiedAccessibilityDelegate(
        private val config: UnifiedViewConfig
    ) : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(view: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(view, info)
            // Reporting android.widget.Button as the class name makes accessibility services
            // announce the banner as a button.
            info.setClassName(Button::class.java.name)
        }
    }
}
