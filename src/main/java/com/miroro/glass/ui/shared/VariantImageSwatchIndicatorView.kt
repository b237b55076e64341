/*
 * Shows a centered horizontal row of variant image dots, followed by an optional overflow label.
 * Each setVariants call clears the row and rebuilds it. It adds up to maxVariantCount image views,
 * then an overflow TextView when needed, then sets the content description, and can also apply a
 * themed height. buildOverflowText picks the label wording depending on whether any variant urls
 * were given.
 */
package com.miroro.glass.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import design.foundation.colors.ColorPalette
import design.foundation.colors.ThemeColors
import app.dimension.OdnUrlBuilder
import imageloader.loadInto
import app.listeners.BuilderConfigurer
import app.styledtext.StringsHelper
import viewutil.ContextExtensions
import kotlin.math.max

class VariantImageSwatchIndicatorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  @VisibleForTesting
  internal val spaceSize = ContextExtensions.getThemeDimensionPixelSize(context, R.attr.spacing_xs)
  private val overflowTextSize = ContextExtensions.getThemeDimensionPixelSize(context, R.attr.textAppearance_label1Size)
  private val overflowTextColor = ColorPalette.gray100.resolveColor(context)
  private var maxVariantCount: Int = 0

  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER
  }

  fun setVariants(
    variantImageUrls: List<String?> = listOf(),
    variantOverflowCount: Int = 0,
    variantDotSizeAttr: Int = R.attr.spacing_xs,
    variantSectionHeightAttr: Int? = null,
    overflowVariantText: String? = null,
    maxVariantCount: Int = 4
  ) {
    this.maxVariantCount = maxVariantCount
    removeAllViews()
    val dotSize = ContextExtensions.getThemeDimensionPixelSize(context, variantDotSizeAttr)
    val shownVariantImageUrls = variantImageUrls.take(maxVariantCount)
    shownVariantImageUrls.forEachIndexed { index, url ->
      val imageView = ImageView(context)
      imageView.layoutParams = LayoutParams(
          dotSize,
          dotSize
      ).apply {
        // Every dot except the last gets a right margin of spaceSize, so gaps fall only between
        // dots.
        if (index != shownVariantImageUrls.lastIndex) {
          setMargins(0, 0, spaceSize, 0)
        }
      }
      // a missing url is passed on as the text "null"
      val variantImageUrl = url?.let { OdnUrlBuilder.applyOdnParams(30, 30, it) }.toString()
      imageView.loadInto(variantImageUrl, BuilderConfigurer)
      addView(imageView)
    }
    val variantCount = variantImageUrls.size
    // A positive explicit count wins. Otherwise the count is the urls beyond the cap: 7 urls with
    // maxVariantCount 4 give 3, and 2 urls give max(-2, 0) = 0.
    val actualOverflowCount = if (variantOverflowCount > 0) variantOverflowCount else max(
        variantCount - maxVariantCount,
        0
    )
    // A non-blank overflowVariantText shows the label even when nothing overflows.
    if (actualOverflowCount > 0 || !overflowVariantText.isNullOrBlank()) {
      val overflowLabel = TextView(context)
      overflowLabel.layoutParams = LayoutParams(
          LayoutParams.WRAP_CONTENT,
          LayoutParams.WRAP_CONTENT
      ).apply {
        // With no variant urls there are no dots before the label, so it gets no left margin.
        setMargins(if (variantCount <= 0) 0 else spaceSize, 0, 0, 0)
      }
      overflowLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, overflowTextSize.toFloat())
      overflowLabel.setTextColor(overflowTextColor)
      overflowLabel.text =
        buildOverflowText(variantCount, actualOverflowCount, overflowVariantText)
      addView(overflowLabel)
    }
    // With no variants, the description embeds the overflow text. Its count uses the same rule as
    // actualOverflowCount.
    contentDescription =
      if (variantCount > 0) StringsHelper.getString(R.string.product_display_card_variant_content_description)
      else StringsHelper.getFormatted(
          R.string.no_product_display_card_variant_content_description,
          "variantText" to buildOverflowText(
              variantCount,
              if(variantOverflowCount <= 0) max(variantCount - maxVariantCount, 0) else variantOverflowCount,
              overflowVariantText
          )
      )

    // The height is replaced only when an attribute is given, and layoutParams must already be set
    // because it is read here.
    variantSectionHeightAttr?.let {
      layoutParams.apply {
        height = ContextExtensions.getThemeDimensionPixelSize(context, it)
        layoutParams = this
      }
      requestLayout()
    }
  }

  companion object {
    @JvmStatic
    fun buildOverflowText(
      variantCount: Int,
      overflowCount: Int,
      overflowVariantText: String?
    ) = when {
      // When variants exist, the count fills R.string.variant and overflowVariantText is ignored.
      // Otherwise a non-blank overflowVariantText is used as is, and failing that the count fills
      // the image overflow label.
      variantCount > 0 -> StringsHelper.getFormatted(
          R.string.variant,
          "overflowCount" to overflowCount
      )

      !overflowVariantText.isNullOrBlank() -> overflowVariantText
      else -> StringsHelper.getFormatted(
          R.string.product_display_card_image_overflow_label,
          "overflowOptions" to overflowCount
      )
    }
  }
}
