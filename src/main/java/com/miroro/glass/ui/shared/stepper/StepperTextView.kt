/*
 * Text view that re-applies its start icon and horizontal padding on every text change. A non-zero
 * icon resource is drawn at the start with the icon paddings. With icon 0, the drawable is removed
 * and the text gets side padding, or none when it has at most two digits.
 */
package com.miroro.glass.ui.shared.stepper

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView

internal class StepperTextView(
    context: Context,
    attrs: AttributeSet?,
    @AttrRes defStyleAttr: Int
) : AppCompatTextView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    /**
     * Read only in onTextChanged, so a new value shows after the next text change.
     */
    var icon = 0

    private val sidePadding = resources.getDimensionPixelSize(
        R.dimen.marketing_stepper_side_padding_with_no_icon
    )
    private val iconStartPadding = resources.getDimensionPixelSize(
        R.dimen.marketing_stepper_start_padding_with_icon
    )
    private val iconEndPadding = resources.getDimensionPixelSize(
        R.dimen.marketing_stepper_end_padding_with_icon
    )
    private val iconPadding = resources.getDimensionPixelSize(
        R.dimen.marketing_stepper_icon_padding
    )

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // For example, "7" and "12" count as numeric, while "123", "1a" and null do not.
        val newTextIsNumeric = text?.let { TextUtils.isDigitsOnly(it) && it.length <= 2 } ?: false
        if (icon != 0) {
            setCompoundDrawablesWithIntrinsicBounds(icon, 0,0,0)
            compoundDrawablePadding = iconPadding
            setPadding(iconStartPadding, 0, iconEndPadding, 0)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(0, 0,0,0)
            compoundDrawablePadding = 0
            if (newTextIsNumeric) {
                setPadding(0, 0, 0, 0)
            } else {
                setPadding(sidePadding, 0, sidePadding, 0)
            }
        }
    }
}
