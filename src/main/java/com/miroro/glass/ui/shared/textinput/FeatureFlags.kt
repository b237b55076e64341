package com.miroro.glass.ui.shared.textinput

/**
 * Process-wide switches of the shared text input layout.
 */
object FeatureFlags {
    /**
     * Whether a layout whose clearErrorOnInput is set clears its error once the user types; on unless
     * the app turns it off.
     */
    @JvmStatic
    var errorClearEnabled: Boolean = true
}
