/*
 * Returns View.VISIBLE when the section is a SectionKind.Available and View.GONE for any other
 * section.
 */
package app.ui

import android.view.View
import seller.sections.DisplayableSection
import seller.sections.SectionKind

object AvailableVisibilityLambda : (DisplayableSection) -> Int {
  override fun invoke(section: DisplayableSection): Int {
    var visible = when(section) {
      is SectionKind.Available -> true
      else -> false
    }
    return if (visible) View.VISIBLE else View.GONE
  }
}
