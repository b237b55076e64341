/*
 * Text view that reports GONE whenever its text is null or blank, and otherwise reports the
 * visibility set through the usual view API.
 */
package com.miroro.glass.cxocommon.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that automatically hides if no text value is set
 */
@Deprecated(
    message = "Moved to feature-ui-shared",
    replaceWith = ReplaceWith("AutoHidingTextView", "com.miroro.glass.ui.shared.AutoHidingTextView")
)
class AutoHidingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun getVisibility(): Int {
        // A null text makes the safe call yield null, which is not false, so null text also counts
        // as empty.
        return if (text?.isBlank() != false) View.GONE else super.getVisibility()
    }
}
