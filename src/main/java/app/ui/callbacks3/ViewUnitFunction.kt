/*
 * Singleton view callback that ignores its argument and does nothing.
 */
package app.ui.callbacks3

import android.view.View

object ViewUnitFunction : (View) -> Unit {
    override fun invoke(view: View) {}
}
