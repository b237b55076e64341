package auth.ui.handlers

import androidx.activity.OnBackPressedCallback

/**
 * A system back press while the screen is shown runs [onBackPressed] instead of the default
 * back handling.
 */
class FragmentBackPressedCallback(private val onBackPressed: () -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBackPressed()
    }
}
