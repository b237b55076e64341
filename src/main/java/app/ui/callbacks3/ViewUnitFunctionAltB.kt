/*
 * A further singleton view callback whose invoke has an empty body.
 */
package app.ui.callbacks3

import android.view.View

object ViewUnitFunctionAltB : (View) -> Unit {
    override fun invoke(view: View) {}
}
