package com.miroro.glass.auth.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The number pad of the PIN sign-in screen (signInPinKeypad in its form); the keypad listeners
 * read [DEFAULT_STATE] when a key is clicked.
 */
class PinKeypadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        /** The keypad starts enabled, with no key pressed. */
        const val DEFAULT_STATE = 0
    }

    init {
        orientation = VERTICAL
    }
}
