package com.miroro.glass.auth.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row that shows the PIN digits entered so far on the PIN sign-in screen (signInPinEntry in
 * its form), above the [PinKeypadView].
 */
class PinEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }
}
