/*
 * A shared view callback that ignores the view it receives and does nothing.
 */
package view

import android.view.View

object NoOpViewListener: ((@JvmSuppressWildcards View) -> Unit) {
    override operator fun invoke(view: View) = Unit
}
