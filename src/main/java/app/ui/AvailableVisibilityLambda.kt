package app.ui

import android.view.View
import seller.sections.DisplayableSection
import seller.sections.SectionKind

/**
 * VISIBLE only for the Available section kind; every other section is GONE.
 */
object AvailableVisibilityLambda : (DisplayableSection) -> Int {
  override fun invoke(p1: DisplayableSection): Int {
    var visible = when(p1) {
      is SectionKind.Available -> true
      else -> false
    }
    return if (visible) View.VISIBLE else View.GONE
  }
}
