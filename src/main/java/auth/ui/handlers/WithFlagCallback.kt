package auth.ui.handlers

import androidx.activity.OnBackPressedCallback

/**
 * The body of a back callback: runs [onBack] with the callback switched off, so that a back press
 * that [onBack] passes on reaches the next handler instead of this one, then switches it on again.
 */
class WithFlagCallback(private val onBack: () -> Unit) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        callback.isEnabled = false
        onBack()
        callback.isEnabled = true
    }
}
