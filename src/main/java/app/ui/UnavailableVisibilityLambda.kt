/*
 * Returns View.VISIBLE when the section is a SectionKind.Unavailable and View.GONE for any other
 * section.
 */
package app.ui

import android.view.View
import seller.sections.DisplayableSection
import seller.sections.SectionKind

object UnavailableVisibilityLambda : (DisplayableSection) -> Int {
  override fun invoke(section: DisplayableSection): Int {
    var visible = when(section) {
      is SectionKind.Unavailable -> true
      else -> false
    }
    return if (visible) View.VISIBLE else View.GONE
  }
}
