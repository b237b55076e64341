/*
 * Callout that builds a scroll-change and a layout-change listener, each given this callout, and
 * on API 28 and above turns on CalloutAccessibility screen-reader support during construction. The
 * listeners are only created and held here; nothing in this class registers them.
 */
package living.design.themed.callout

import android.content.Context
import android.os.Build
import android.view.View
import callout.CalloutAccessibility
import callout.CalloutLayoutSync
import callout.CalloutScrollSync
import living.design.themed.Callout

/**
 * Variation of the [Callout] which provides scroll and layout change listeners.
 */
class RecyclerViewCallout(context: Context) : Callout(context) {
  internal val scrollChangeListener: View.OnScrollChangeListener = CalloutScrollSync(this)
  internal val layoutChangeListener: View.OnLayoutChangeListener = CalloutLayoutSync(this)

  init {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      CalloutAccessibility.enableScreenReader(this)
    }
  }
  override fun refresh() = throw NullPointerException()

  companion object {
    const val NO_POSITION = 0
  }
}
