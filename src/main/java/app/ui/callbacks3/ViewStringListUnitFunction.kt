/*
 * Singleton callback taking a view, text and list; it does nothing.
 */
package app.ui.callbacks3

import android.view.View

object ViewStringListUnitFunction : (View, String, List<Any?>) -> Unit {
    override fun invoke(view: View, text: String, list: List<Any?>) {}
}
