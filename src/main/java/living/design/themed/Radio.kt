package living.design.themed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton

import accessibility.AccessibilityHelper
import ui.listeners.CompoundButtonPadding

/**
 * Radio button that keeps its accessibility state in sync with the checked state
 * and fills its gravity while the text spans multiple lines.
 *
 * @param defStyleAttr Style to apply (defaults to &#64;attr/designRadioStyle).
 */
open class Radio @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.designRadioStyle,
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    /**
     * Dropped on detach and recreated on the next attach, so padding follows text changes again.
     */
    internal var textPaddingManager: CompoundButtonPadding? = CompoundButtonPadding(this)

    internal var multiLine: Boolean? = null
    internal var storedGravity: Int? = null

    init {
        // Update the initial accessibility state.
        AccessibilityHelper.updateCheckedState(this, isChecked)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (textPaddingManager == null) {
            textPaddingManager = CompoundButtonPadding(this)
            textPaddingManager?.updatePadding()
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
        // Line count is only known after layout, so the gravity check runs on the next message
        // loop pass.
        post {

            with(lineCount) {
                // Zero lines means layout has not produced text lines yet; the stored state is
                // left untouched.
                if (this == 0) {
                    return@post
                }

                val isMultiLine = this > 1
                // Acting only on a change keeps the original gravity from being overwritten by
                // FILL on repeated multi-line updates.
                if (isMultiLine != multiLine) {
                    if (isMultiLine) {
                        storedGravity = gravity
                        gravity = Gravity.FILL
                    } else {
                        // Restores the gravity saved when the text first went multi-line.
                        storedGravity?.let { gravity = it }
                        storedGravity = null
                    }
                    multiLine = isMultiLine
                }
            }
        }
    }
}
