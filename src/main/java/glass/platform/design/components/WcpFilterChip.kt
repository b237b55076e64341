package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.view.ViewCompat
import app.design.glue.FilterChipCheckedListener
import app.design.glue.FilterChipTouchListener

/**
 * Chip of a filter bar. A SINGLE chip applies one filter and is read as on or off; a MULTI chip
 * opens a choice of several values. Its outline thickens while it is pressed or checked.
 */
class WcpFilterChip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = com.google.android.material.R.attr.chipStyle
) : com.google.android.material.chip.Chip(context, attrs, defStyleAttr) {

    enum class FilterType { SINGLE, MULTI }

    var filterType: FilterType = FilterType.SINGLE

    init {
        isCheckable = true
        setOnCheckedChangeListener(FilterChipCheckedListener(this))
        setOnTouchListener(FilterChipTouchListener(this))
        ViewCompat.setAccessibilityDelegate(this, WcpFilterChipAccessibilityDelegate(this))
        updateAppearance(false)
    }

    /** Shows the checked state, and the pressed state while [pressed]. */
    fun updateAppearance(pressed: Boolean) {
        isActivated = isChecked
        val widthDp = if (pressed || isChecked) 2f else 1f
        chipStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, resources.displayMetrics)
    }
}
