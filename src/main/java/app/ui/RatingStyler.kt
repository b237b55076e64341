/*
 * Resets a RatingInfoView to a zero rating and count with non-black stars. It passes the view to
 * TileViews.setVisible with a flag that is always false. It then applies one of three margin
 * layouts, unless applyBold is true.
 */
package app.ui

import spacing.SpacingResolver
import spacing.SpacingToken
import android.view.ViewGroup
import producttile.TileViews
import com.miroro.glass.ui.shared.RatingInfoView
import reviews.ReviewCountDisplayMode

class RatingStyler {
  val useResponsiveGridWidth: Boolean = false

  fun applyRatingStyle(
      ratingInfoView: RatingInfoView,
      resetMargins: Boolean,
      applyBold: Boolean,
      clearTint: Boolean
  ) {
      // Resets the rating and the review count to zero before styling; the count text is the
      // default one made from the count.
      ratingInfoView.setValues(0.0, 0, reviewCountDisplayMode = ReviewCountDisplayMode.Default)
      ratingInfoView.useBlackStars = false

      TileViews.setVisible(ratingInfoView, null, useResponsiveGridWidth)

      val layoutParams = ratingInfoView.layoutParams as ViewGroup.MarginLayoutParams

      // applyBold returns early, so the view keeps its previous margins.
      if (applyBold) {
          return
      }
      // resetMargins wins over clearTint and gives an 8dp bottom margin. clearTint alone gives all
      // zeros, and neither flag gives a 4dp top margin.
      if (resetMargins) {
          val bottomMargin = SpacingResolver.resolve(ratingInfoView.context, SpacingToken.Spacing8dp,)
          layoutParams.setMargins(0, 0, 0, bottomMargin)
      } else if (clearTint) {
          layoutParams.setMargins(0, 0, 0, 0)
      } else {
          val topMargin = SpacingResolver.resolve(ratingInfoView.context, SpacingToken.Spacing4dp,)
          layoutParams.setMargins(0, topMargin, 0, 0)
      }

      ratingInfoView.layoutParams = layoutParams
  }
}
