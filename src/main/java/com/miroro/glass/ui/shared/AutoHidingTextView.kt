/*
 * A text view that reports GONE whenever its text is null or blank; any visibility set on it is
 * reported only while it holds visible text.
 */
package com.miroro.glass.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Automatically hides itself when its text is empty or blank
 */
class AutoHidingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    override fun getVisibility(): Int {
        return if (text.isNullOrBlank()) {
            View.GONE
        } else {
            super.getVisibility()
        }
    }
}
