package com.miroro.glass.ui.shared.textinput

import ui.textinput.TextChangeListener

/**
 * Clears the error for a text input layout
 * and removes its clear-on-change listener
 */
class ClearErrorAction(private val layout: WalmartTextInputLayout) : (TextChangeListener) -> Unit {
    /**
     * The listener argument is ignored; the layout removes its own stored listener instead.
     */
    override fun invoke(listener: TextChangeListener) {
        // Removing the listener first lets the next setError re-arm it, since that path only adds
        // when none is attached.
        layout.removeClearOnChangeListener()
        layout.error = null
        layout.isErrorEnabled = false
    }
}
