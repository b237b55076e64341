/*
 * Back-press handler that ignores its callback and does nothing when invoked.
 */
package app.linkout

import androidx.activity.OnBackPressedCallback

object OnBackPressedNoOp : (OnBackPressedCallback) -> Unit {
    override fun invoke(v: OnBackPressedCallback) {
        // no-op
    }
}
