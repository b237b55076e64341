/*
 * View callback that does nothing; the shared INSTANCE, built with arity 1, serves wherever a
 * non-null (View) -> Unit is required.
 */
package app.ui.view

import android.view.View
import kotlin.jvm.internal.Lambda

/** A no-op view callback. */
class NoOpViewCallback(arity: Int) : Lambda<Unit>(arity), (View) -> Unit {
    companion object {
        @JvmField
        val INSTANCE = NoOpViewCallback(1)
    }

    override fun invoke(view: View) {
    }
}
