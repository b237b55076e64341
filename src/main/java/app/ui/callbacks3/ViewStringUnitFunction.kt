/*
 * Singleton callback taking a view and text; its body does nothing.
 */
package app.ui.callbacks3

import android.view.View

object ViewStringUnitFunction : (View, String) -> Unit {
    override fun invoke(view: View, text: String) {}
}
