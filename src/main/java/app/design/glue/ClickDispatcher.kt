/*
 * Adapts a view lambda to a click listener; each click passes the clicked view to action.
 */
package app.design.glue

import android.view.View

internal class ClickDispatcher(
  private val action: (View) -> Unit,
  private val mode: Int,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (mode) {
      0 -> {
        action(view)
      }
      else -> {
        action(view)
      }
    }
  }
}
