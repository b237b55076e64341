/*
 * Inflates the skinny banner layout, checks that each required child exists, and wraps those
 * children in a binding that setUpView reads on every call. setUpView stretches the companion cart
 * view to full width and sets the card's minimum height from a design dimension. It then loads the
 * background image URL, or, when that URL is blank, clears the image and fills it with a color
 * parsed from the config, falling back to the theme's secondary color. It finishes by putting a
 * fresh accessibility delegate on the companion cart view.
 */
package com.miroro.glass.tempo.shared.component.skinnybanner.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.AccessibilityDelegateCompat
import accessibility.AccessibilityDelegateHelper
import bannerbinding.SkinnyBannerBinding
import app.base2.SkinnyAndPovViewConfig
import app.theme4.ThemeableColors
import com.miroro.glass.tempo.shared.R
import imageloader.load
import imageoptions.ImageLoadOptions
import legal.disclaimer.LegalDisclaimer
import living.design.widget.Button
import viewutil.getThemeAttrData
import viewutil.getThemeDimensionPixelSize
import views.ViewFinder as ChildViews

/**
 * Skinny banner card; configure it through [setUpView].
 */
class SkinnyBannerView : SkinnyBannerBaseView<SkinnyAndPovViewConfig> {
    /**
     * Assigned once in init; setUpView takes companionCartView and backgroundImage from it, so
     * repeated setUpView calls reuse the same child views.
     */
    @VisibleForTesting
    internal val binding: SkinnyBannerBinding

    constructor(context: Context) : this(context, null)

    /**
     * Supplies R.attr.skinnyBannerStyle as the default style attribute, so a view inflated from
     * XML without an explicit style gets the theme's banner style.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.skinnyBannerStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Invoked when a legal disclaimer of the banner is clicked.
     */
    var onSkinnyBannerLegalClick: (LegalDisclaimer) -> Unit

    /**
     * Both shorter constructors delegate to the three-argument one, so this block runs exactly
     * once per instance, after the Card superclass constructor.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.skinny_banner, this)

        // The results of these lookups are discarded; they only assert that the views exist, and
        // any missing one throws NullPointerException with its resource name, aborting
        // construction.
        requireChild<Guideline>(R.id.skinny_banner_guideline_top)
        requireChild<Guideline>(R.id.skinny_banner_guideline_bottom)
        val button = requireChild<Button>(R.id.skinny_banner_cta_button)
        val button2 = requireChild<Button>(R.id.skinny_banner_cta_button2)
        val btn3 = requireChild<Button>(R.id.skinny_banner_cta_btn3)
        val btn4 = requireChild<Button>(R.id.skinny_banner_cta_btn4)
        val btn5 = requireChild<Button>(R.id.skinny_banner_cta_btn5)
        requireChild<Barrier>(R.id.skinny_banner_cta_seller_title)
        val cartText = requireChild<TextView>(R.id.companion_cart_view)
        val sellerIcon = requireChild<ImageView>(R.id.skinny_banner_cta_seller_icon)
        val sellerDesc = requireChild<TextView>(R.id.skinny_banner_cta_seller_desc)
        val sellerLayout = requireChild<ConstraintLayout>(R.id.skinny_banner_cta_seller)

        binding = SkinnyBannerBinding(
            this,
            button,
            button2,
            btn3,
            btn4,
            btn5,
            cartText,
            sellerIcon,
            sellerDesc,
            sellerLayout
        )

        // The property has no initializer, so it must be assigned here; the default is a no-op
        // until a caller sets a real handler.
        onSkinnyBannerLegalClick = {}

        context.getThemeDimensionPixelSize(R.attr.skinnyBannerContentPadding)
        context.getThemeDimensionPixelSize(R.attr.skinnyBannerMargin)
    }

    // Looks up a child of the inflated layout and fails with the resource name when it is missing.
    private inline fun <reified V : View> requireChild(id: Int): V =
        ChildViews.find(id, this) as V?
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    override fun setUpView(data: SkinnyAndPovViewConfig) {
        // toInt truncates the pixel size, e.g. 126.5 px becomes 126.
        val height = resources.getDimension(app.uikit.R.dimen.living_design_space_48x).toInt()
        val layoutParams = binding.companionCartView.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        // This minimum height applies to the card itself, not to the companion cart view.
        minimumHeight = height
        binding.companionCartView.layoutParams = layoutParams
        val image = data.backgroundImageUrl
        // isBlank also treats whitespace-only URLs as empty, so "  " takes the solid-color branch.
        if (image.isBlank()) {
            binding.backgroundImage.setImageDrawable(null)
            val unhighlightedColor = binding.backgroundImage.context.getThemeAttrData(R.attr.colorSecondary)

            // parseColorOrNull yields null for an unparseable string, and in that case the theme's
            // colorSecondary is used instead.
            val parsedUnhighlightedColor =
                ThemeableColors.parseColorOrNull(data.mainTextColorUnhighlighted) ?: unhighlightedColor
            binding.backgroundImage.setBackgroundColor(parsedUnhighlightedColor)
        } else {
            binding.backgroundImage.load(image, ImageLoadOptions())
        }

        setupAccessibility(data)
    }

    private fun setupAccessibility(config: SkinnyAndPovViewConfig) {
        // Each call installs a new delegate that holds the latest config and replaces the previous
        // one.
        AccessibilityDelegateHelper.setDelegate(binding.companionCartView, SkinnyBannerAccessibilityDelegate(config))
    }

    internal class SkinnyBannerAccessibilityDelegate(
        private val config: SkinnyAndPovViewConfig
    ) : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(view: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(view, info)
        }
    }
}
