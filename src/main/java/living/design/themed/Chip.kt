package living.design.themed

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import ui.listeners.ChipCheckListener
import ui.listeners.ChipTouchListener

/**
 * Material chip whose outline thickens while it is pressed or checked, so both states stand out
 * from an idle chip.
 */
open class Chip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE,
) : com.google.android.material.chip.Chip(context, attrs, defStyleAttr) {

    init {
        setOnTouchListener(ChipTouchListener(this))
        setOnCheckedChangeListener(ChipCheckListener(this))
        refreshState(false)
    }

    /** Updates the outline for the checked state and the given pressed state. */
    fun refreshState(pressed: Boolean) {
        val widthDp = if (pressed || isChecked) 2f else 1f
        chipStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, resources.displayMetrics)
    }

    companion object {
        /** Default style attribute: Material's chip style. */
        @JvmField
        val DEFAULT_STYLE: Int = com.google.android.material.R.attr.chipStyle
    }
}
