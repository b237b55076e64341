/*
 * Shows a savings amount on a product tile in one of two forms: a single redesigned badge text, or
 * a label next to a price. The layout is inflated in init, and its three TextViews are found
 * lazily on first use. setData picks the form, the visibility and the text style. setColor tints
 * the text, and setInfoIcon adds a tappable icon beside the price.
 */
package com.miroro.glass.ui.product.tile

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.core.content.res.ResourcesCompat
import app.styledtext.StringsHelper
import viewutil.ContextExtensions.getThemeAttrData
import viewutil.ContextExtensions.getThemeDimensionPixelSize
import viewutil.ContextExtensions.getThemeResourceId
import app.fulfillment.badge.ClickListenerWrapper

class YouSaveBadgeView : LinearLayout {

  constructor(context: Context?) : super(context)

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context?, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) :
    super(context, attrs, defStyleAttr)

  companion object {
    // Passed to getThemeAttrData as the background attribute when setColor gets no
    // backgroundColor.
    const val DEFAULT_VALUE: Int = 0
  }

  /** The info icon's tap callback in the function form that ClickListenerWrapper calls. */
  class ClickListenerAdapter(private val onClick: (View) -> Unit) : (View) -> Unit {
    override fun invoke(view: View) = onClick(view)
  }

  /**
   * Declared before init but evaluated only on first access, which comes after the layout has been
   * inflated. The !! throws if the layout lacks the id.
   */
  internal val youSaveLabel: TextView by lazy { findViewById<TextView>(R.id.label)!! }
  internal val youSaveBadgePrice: TextView by lazy { findViewById<TextView>(R.id.price)!! }
  internal val youSaveRedesignedBadge: TextView by lazy {
    findViewById<TextView>(R.id.yousave_badge_redesigned)!!
  }

  init {
    inflate(context, R.layout.product_tile_you_save_badge_view_redesigned, this)
  }

  fun setColor(color: Int, backgroundColor: Int? = null) {
    // Both arguments are theme attributes that are resolved to data here, and only the label gets
    // the background.
    val textColor = getThemeAttrData(context, color)
    youSaveRedesignedBadge.setTextColor(textColor)
    youSaveLabel.setTextColor(textColor)
    youSaveBadgePrice.setTextColor(textColor)
    youSaveLabel.setBackgroundColor(getThemeAttrData(context, backgroundColor ?: DEFAULT_VALUE))
  }

  fun setData(
    data: String,
    labelOverride: String? = null,
    isYouSaveRedesign: Boolean? = false,
    isListViewLayoutEnhancementEnabled: Boolean = false,
    isBusinessPricingEnabled: Boolean = false,
  ) {
    // A null flag counts as false. The redesigned path ignores labelOverride and
    // isBusinessPricingEnabled.
    if (isYouSaveRedesign == true) {
      youSaveRedesignedBadge.text = data
      youSaveLabel.visibility = View.GONE
      youSaveBadgePrice.visibility = View.GONE
      youSaveRedesignedBadge.visibility = View.VISIBLE
      youSaveRedesignedBadge.setTextAppearance(
        if (isListViewLayoutEnhancementEnabled) R.style.G2_Body else R.style.UbsBadge_Primary
      )
    } else {
      youSaveBadgePrice.text = data
      youSaveLabel.text =
        labelOverride ?: StringsHelper.getString(R.string.product_tile_ad_ubs_you_save_label)
      youSaveLabel.visibility = View.VISIBLE
      youSaveBadgePrice.visibility = View.VISIBLE
      youSaveRedesignedBadge.visibility = View.GONE
      // For example, list enhancement on with business pricing gives G2_Body_Strong, and both off
      // gives G2_Badge. The label and the price always share the style.
      val textAppearance =
        if (isListViewLayoutEnhancementEnabled) {
          if (isBusinessPricingEnabled) R.style.G2_Body_Strong else R.style.G2_Body
        } else {
          if (isBusinessPricingEnabled) R.style.G2_Badge_Bold else R.style.G2_Badge
        }
      youSaveLabel.setTextAppearance(textAppearance)
      youSaveBadgePrice.setTextAppearance(textAppearance)
    }
  }

  fun setInfoIcon(onClick: ((View) -> Unit)?) {
    val startDrawable: Drawable? =
      if (onClick != null) {
        ResourcesCompat.getDrawable(
          youSaveBadgePrice.resources,
          getThemeResourceId(youSaveBadgePrice.context, R.attr.productTileInfo16),
          null,
        )?.apply {
          // setCompoundDrawables uses the bounds as given, so the icon is sized here to a square
          // of iconSizeXs. A null drawable leaves no icon.
          setBounds(
            0,
            0,
            getThemeDimensionPixelSize(youSaveBadgePrice.context, R.attr.iconSizeXs),
            getThemeDimensionPixelSize(youSaveBadgePrice.context, R.attr.iconSizeXs),
          )
        }
      } else {
        null
      }
    // The third slot is the right-hand side. A null onClick clears both the icon and the click
    // listener below.
    youSaveBadgePrice.setCompoundDrawables(null, null, startDrawable, null)

    val widthInPx =
      youSaveBadgePrice.resources.getDimension(R.dimen.ui_product_tile_you_save_price_icon_spacing)
    youSaveBadgePrice.compoundDrawablePadding = widthInPx.toInt()
    youSaveBadgePrice.setOnClickListener(
      if (onClick != null) ClickListenerWrapper(ClickListenerAdapter(onClick)) else null
    )
  }
}
