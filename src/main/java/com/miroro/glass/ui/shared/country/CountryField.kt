package com.miroro.glass.ui.shared.country

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import country.CountryFieldClickListener

/**
 * A country field: a tap on it hands the field itself (not the tapped view) to [onClickListener],
 * so that its owner can open the country selector for it.
 */
class CountryField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Called with this field when it is tapped; read at tap time, so a new callback takes effect
     * at once. Null ignores taps.
     */
    var onClickListener: ((CountryField) -> Unit)? = null

    init {
        setOnClickListener(CountryFieldClickListener(this))
    }

    companion object {
        /** The class's marker, which its Java listeners read before they act. */
        const val NO_VALUE = 0
    }
}
