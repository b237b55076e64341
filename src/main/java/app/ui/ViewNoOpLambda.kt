/*
 * Accepts a View and ignores it; invoking it has no effect.
 */
package app.ui

import android.view.View

object ViewNoOpLambda : (View) -> Unit {
  override fun invoke(p1: View): Unit {
  }
}
