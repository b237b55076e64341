package app.linkout

import androidx.activity.w_2

object OnBackPressedNoOp : (w_2) -> Unit {
    /**
     * Consumes back presses so they do nothing on this screen.
     */
    override fun invoke(v: w_2) {
        // no-op
    }
}
