/*
 * Resets and styles the price, badge and label views of a product tile, mostly by clearing a
 * view's text and hiding it with View.GONE. applyBadgeText builds a SpannableString with a bold
 * prefix and a store-pin icon drawn by DrawableImageSpan. It wraps that text in a ContentModel for
 * a BadgeView and then hides the view. Several visibility choices read null.orFalse() instead of
 * an input. Every margin change casts layoutParams to MarginLayoutParams, which throws
 * ClassCastException when the parent's params lack margins.
 */
package app.ui

import androidx.core.content.ContextCompat
import spacing.SpacingResolver
import spacing.SpacingToken
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.content.ContentModel
import app.content2.ContentBuilder
import producttile.TileViews
import app.listeners.DebouncedClickUtils
import app.styledtext.StringsHelper
import viewutil.getThemeDimensionPixelSize
import com.miroro.glass.ubs.badge.BadgeView
import com.miroro.glass.ui.product.tile.YouSaveBadgeView
import com.miroro.glass.ui.shared.accessibility.ConstraintLayoutAccessibilityGroup
import util.orFalse
import numeric.orZero

/**
 * itemModel is read only by bindGroupAndBadge, as the visible flag passed to TileViews.setVisible
 * for the group text.
 */
class PriceBadgeStyler(val itemModel: Boolean) {

  fun applyBadgeText(textView: TextView, badgeView: BadgeView) {

      textView.text = null
      textView.visibility = View.GONE

      val context = badgeView.context
      val badgeText = StringsHelper.getString(R.string.seller_badge_content)
      val badgePrefix = StringsHelper.getString(R.string.seller_badge_prefix)
      val badgeSuffix = StringsHelper.getString(R.string.seller_badge_suffix)

      // getDrawable can return null; the icon span is then skipped and the suffix stays as plain
      // text.
      val badgeIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_vector_store_pin)
      val iconPadding = context.getThemeDimensionPixelSize(R.attr.priceBadgeStylerIconPadding)
      val iconSize = context.resources.getDimensionPixelSize(R.dimen.mod_badge_region_height_large,)
      val badgeTextContent = SpannableString(badgeText).apply {
          setSpan(
              TextAppearanceSpan(
                  context,
                  R.style.Speed1B100000AdaptiveColor
              ),
              0,
              badgeText.length,
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
          )

          if (badgeIcon != null) {
              // Width is iconSize, from the large badge region height, and height is iconPadding;
              // DrawableImageSpan centres the icon using this height.
              badgeIcon.setBounds(0, 0, iconSize, iconPadding)
              val imageSpan = DrawableImageSpan(badgeIcon)
              // The icon replaces the suffix characters. If badgeText lacks the suffix, indexOf
              // gives -1 and setSpan rejects the negative start; the prefix lookup below has the
              // same rule.
              val iconStart = badgeText.indexOf(badgeSuffix)
              setSpan(imageSpan, iconStart, iconStart + badgeSuffix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          }
          val boldStart = badgeText.indexOf(badgePrefix)
          setSpan(StyleSpan(Typeface.BOLD), boldStart, boldStart + badgePrefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,)
      }

      val badgeModel = ContentModel(
          items = listOf(badgeTextContent),
          style = ContentModel.Style(),
      )

      badgeView.badge = badgeModel
      badgeView.visibility = View.GONE
  }

    // Draws the icon vertically centred within the line.
    class DrawableImageSpan(drawable: Drawable) : ImageSpan(drawable) {
        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            // Integer division: with a line 40px high and an icon 24px high, the offset below the
            // line top is 20 - 12 = 8.
            val translateY = top + ((bottom - top) / 2) - drawable.bounds.height() / 2
            // save and restore undo the translate, so later drawing on the same canvas keeps its
            // coordinates.
            canvas.save()
            canvas.translate(x, translateY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }

  /**
   * Clears the text and hides the view; clearText, resetText and resetLabel have identical bodies.
   */
  fun hideText(textView: TextView) {

      textView.text = null
      textView.visibility = View.GONE

  }

  fun hideBadge(badgeView: BadgeView) {
      badgeView.visibility = View.GONE
  }

    /**
     * Clears and hides priceTextViewA, hides unitPriceNoDecimalView and resets priceTextViewB. The
     * Boolean badgeView then picks a branch for the member label and unit price views.
     */
    fun updateStrikeAndBadges(
        priceTextViewA: TextView,
        badgeView: Boolean,
        priceTextViewB: TextView,
        memberPriceLabel: TextView?,
        unitPriceView: ImageView?,
        unitPriceNoDecimalView: YouSaveBadgeView?
    ) {
        priceTextViewA.text = null
        priceTextViewA.visibility = View.GONE

        unitPriceNoDecimalView?.visibility = View.GONE

        // The and with the inverted flag clears only the strike-through bit and keeps any other
        // paint flags.
        priceTextViewB.paintFlags = priceTextViewB.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        priceTextViewB.text = null
        priceTextViewB.visibility = View.GONE

        val hasMemberBadge = null.orFalse()

        if (badgeView) {

            priceTextViewB.visibility = View.GONE

            if (memberPriceLabel != null) {
                memberPriceLabel.paintFlags = memberPriceLabel.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }

            if (memberPriceLabel != null) memberPriceLabel.text = null
            if (memberPriceLabel != null) memberPriceLabel.visibility = View.GONE

            if (unitPriceView != null) unitPriceView.visibility = View.GONE

        } else {

            memberPriceLabel?.visibility = View.GONE

            priceTextViewB.visibility = View.GONE

            // In the false branch the unit price view loses its content description and gets a
            // NoOpClickListener through DebouncedClickUtils. Its visibility then follows
            // hasMemberBadge, which comes from null.orFalse() and not from a parameter.
            if (unitPriceView != null) {
                unitPriceView.contentDescription = null
                DebouncedClickUtils.setDebouncedClickListener(unitPriceView, NoOpClickListener())
            }

            unitPriceView?.visibility = if (hasMemberBadge) View.VISIBLE else View.GONE
        }
    }

    fun clearText(textView: TextView) {

        textView.text = null
        textView.visibility = View.GONE

    }

    fun hideEmptyViews(priceTextViewA: TextView?, priceTextViewB: TextView?, memberLabel: TextView?, presale1: TextView?, presale2: TextView?, hasMember: Boolean,) {

        // presalesHidden needs both presale views present and GONE; a null presale view makes it
        // false.
        val presalesHidden = presale1 != null && presale1.visibility == View.GONE && presale2 != null && presale2.visibility == View.GONE
        // The member text counts as short at five characters or fewer, and only when hasMember is
        // true; a null label or text gives false.
        val hasShortMemberText = memberLabel?.text != null && memberLabel.text.length <= 5 && hasMember

        // Both views end GONE; the choice only decides which one also has its text cleared. If
        // both presales are GONE, hasMember is true and the text is 12.50 (5 characters),
        // priceTextViewB is cleared. With 12.500 (6 characters), priceTextViewA is cleared.
        val (visibleView, otherView) = when {
            presalesHidden && hasShortMemberText -> priceTextViewB to priceTextViewA
            presalesHidden -> priceTextViewA to priceTextViewB
            else -> priceTextViewA to priceTextViewB
        }

        visibleView?.text = null
        visibleView?.visibility = View.GONE

        otherView?.visibility = View.GONE
    }

  fun bindGroupAndBadge(macroGoup: TextView, validator: ImageView?, backdropBadgeView: ConstraintLayoutAccessibilityGroup?, hasBackdropBadge: Boolean?,) {
      val context = macroGoup.context

      // The backdrop badge and the validator take their visibility from null.orFalse(), not from
      // hasBackdropBadge.
      backdropBadgeView?.visibility = if (null.orFalse()) View.VISIBLE else View.GONE

      if (validator != null) {
          validator.visibility = if (null.orFalse()) View.VISIBLE else View.GONE
          // Reads back the visibility just set: a visible validator gets a NoOpClickListener, and
          // a hidden one loses its tint and click listener.
          if (validator.visibility == View.VISIBLE) {
              validator.setOnClickListener(NoOpClickListener())
          }else {
              validator.imageTintList = null
              validator.setOnClickListener(null)
          }
      }

      macroGoup.text = null
      macroGoup.contentDescription = null

      TileViews.setVisible(
          view = macroGoup,
          sceneRoot = null,
          visible = itemModel,
      )

      val lp = macroGoup.layoutParams as ViewGroup.MarginLayoutParams
      // The top margin is 0 when hasBackdropBadge.orFalse() is true, and the theme's
      // mod_badge_spacing_extra_small otherwise.
      val topMargin = if (hasBackdropBadge.orFalse()) {
          0
      } else {
          context.getThemeDimensionPixelSize(R.attr.mod_badge_spacing_extra_small)
      }
      lp.setMargins(0, topMargin, 0, 0)
      macroGoup.layoutParams = lp
  }


    fun resetText(textView: TextView) {

        textView.text = null
        textView.visibility = View.GONE

    }

    fun resetLabel(textView: TextView) {

        textView.text = null
        textView.visibility = View.GONE

    }

    fun applySpacing(infoIcon: TextView?, itemCard: BadgeView?, T: Boolean) {

        // Only the first non-null view is styled: when infoIcon is present, itemCard is left
        // unchanged.
        when {
          infoIcon != null -> {
            infoIcon.visibility = if (null.orFalse()) View.VISIBLE else View.GONE

            val layoutParams = infoIcon.layoutParams as ViewGroup.MarginLayoutParams
            // T true gives a 0dp top margin and false gives 4dp, both resolved to pixels through
            // the view's context.
            val spacingToken = if (T) {
                SpacingToken.Spacing0dp
            } else {
                SpacingToken.Spacing4dp
            }
            val spacingPx = SpacingResolver.resolve(infoIcon.context, spacingToken)

            layoutParams.setMargins(0, spacingPx, 0, 0)
            infoIcon.layoutParams = layoutParams
          }
          itemCard != null -> {
            // The card's badge is rebuilt from ErrorMessageSetupLambda, so it holds the
            // speed_badge_missing_data text.
            itemCard.badge = ContentBuilder.build(ErrorMessageSetupLambda)
            val sellerBadgeLabelSize = itemCard.badge?.texts?.size.orZero()
            // itemCardFlag needs the badge to hold at most one text, together with the two
            // null.orFalse() terms.
            val itemCardFlag = sellerBadgeLabelSize <= 1 && null.orFalse() && !null.orFalse()
            itemCard.visibility = if (itemCardFlag) View.VISIBLE else View.GONE

            val layoutParams = itemCard.layoutParams as ViewGroup.MarginLayoutParams
            val spacingToken = if (T) {
                SpacingToken.Spacing0dp
            } else {
                SpacingToken.Spacing4dp
            }
            val spacingPx = SpacingResolver.resolve(itemCard.context, spacingToken)

            layoutParams.setMargins(0, spacingPx, 0, 0)
            itemCard.layoutParams = layoutParams
          }
      }
    }
}
