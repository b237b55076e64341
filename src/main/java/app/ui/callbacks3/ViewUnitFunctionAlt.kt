/*
 * Another singleton view callback that does nothing with its view.
 */
package app.ui.callbacks3

import android.view.View

object ViewUnitFunctionAlt : (View) -> Unit {
    override fun invoke(view: View) {}
}
