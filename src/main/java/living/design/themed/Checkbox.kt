/*
 * A checkbox that keeps its accessibility checked state in step with its checked value and
 * switches text gravity when the text wraps. A padding helper lives only while the view is
 * attached: detach drops it and the next attach builds a new one. After each text change it
 * updates padding. On a later main-thread pass, it reads the laid-out line count to choose
 * gravity.
 */
package living.design.themed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import accessibility.AccessibilityHelper
import com.miroro.android.seller.R
import ui.listeners.CompoundButtonPadding

open class Checkbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.checkboxDefStyle,
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    /**
     * Cleared on detach and recreated on the next attach; the safe call keeps setText working in
     * between.
     */
    internal var textPaddingManager: CompoundButtonPadding? = CompoundButtonPadding(this)
    /**
     * Gravity that was in effect before switching to FILL for multi-line text; it is restored when
     * the text returns to one line.
     */
    internal var storedGravity: Int? = null
    /**
     * Null until the first nonzero line count, so that first count always passes the change check
     * below.
     */
    internal var multiLine: Boolean? = null

    init {
        // Covers the checked value applied while the superclass was being constructed.
        AccessibilityHelper.updateCheckedState(this, isChecked)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (textPaddingManager == null) {
            textPaddingManager = CompoundButtonPadding(this)
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        textPaddingManager = null
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        AccessibilityHelper.updateCheckedState(this, checked)
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        textPaddingManager?.updatePadding()
        // Posted so lineCount reflects the layout of the new text. Before layout lineCount is 0,
        // and that case is skipped. Example: going from one line to two saves the current gravity
        // and sets FILL; going back to one line restores it.
        post {
            val lines = lineCount
            // Checkbox text alignment changes based on the presence of multiple lines
            if (lines != 0) {
                val multiLine = 1 < lines
                if (multiLine != this.multiLine) {
                    if (multiLine) {
                        storedGravity = gravity
                        gravity = Gravity.FILL
                    } else {
                        storedGravity?.let { gravity = it }
                        storedGravity = null
                    }
                    this.multiLine = multiLine
                }
            }
        }
    }
}
