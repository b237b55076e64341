/*
 * Resets a description TextView: clears its text, caps it at three lines, and passes it to
 * TileViews.setVisible with a flag that is always false. It then sets the top margin to zero or to
 * the theme's textTopMargin.
 */
package app.ui

import android.view.ViewGroup
import android.widget.TextView
import producttile.TileViews
import viewutil.getThemeDimensionPixelSize

class DescriptionStyler {
  val useResponsiveGridWidth: Boolean = false

  fun applyDescriptionStyle(textView: TextView, clearMargins: Boolean) {

    textView.text = null
    textView.maxLines = 3

    TileViews.setVisible(textView, null, useResponsiveGridWidth)

      val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams

      if (clearMargins) {
          layoutParams.setMargins(0, 0, 0, 0)
      } else {
          val topMargin = textView.context.getThemeDimensionPixelSize(R.attr.textTopMargin,)
          layoutParams.setMargins(0, topMargin, 0, 0)
      }

      textView.layoutParams = layoutParams
  }
}
