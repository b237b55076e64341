/*
 * Material check box that uses a medium text appearance while checked and a regular one otherwise,
 * and tints its button from a color state list. After each text change it checks the laid-out line
 * count. When the text wraps, it swaps gravity and vertical padding, keeping the single-line
 * values in fields to restore them later.
 */
package living.design.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.widget.CompoundButtonCompat
import com.google.android.material.checkbox.MaterialCheckBox

class CheckBox @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : MaterialCheckBox(context, attrs) {

	init {
		setTextAppearance(if (isChecked) R.style.Platui_TextAppearance_Medium else R.style.Platui_TextAppearance_Regular)
		CompoundButtonCompat.setButtonTintMode(this, PorterDuff.Mode.SRC_IN)
		// SRC_IN with this color state list paints the button entirely in the color for the
		// current state.
		CompoundButtonCompat.setButtonTintList(this, resources.getColorStateList(R.color.platui_controlled_text_color, context.theme))
	}

	override fun setChecked(checked: Boolean) {
		super.setChecked(checked)

		if (isPressed) {
			@Suppress("UNUSED_EXPRESSION")
			context
		}

		val textAppearance = if (checked) R.style.Platui_TextAppearance_Medium else R.style.Platui_TextAppearance_Regular
		setTextAppearance(textAppearance)
	}

	/**
	 * `storedPadding` and `storedGravity` hold the single-line values only while the text is
	 * multi-line, and are null otherwise. `multiLine` stays null until the first laid-out pass.
	 */
	internal var storedPadding: Rect? = null
	internal var storedGravity: Int? = null
	internal var multiLine: Boolean? = null

	override fun setText(text: CharSequence?, type: TextView.BufferType?) {
		super.setText(text, type)

		// Once the text is laid out, switch gravity and padding when it wraps onto several lines.
		post {
			// The posted block runs after layout, so the line count reflects the new text. Zero
			// means there is no layout yet, so nothing changes.
			val lc = lineCount
			if (lc == 0) return@post

			val shouldMultiLine = lc > 1
			// Only transitions act. Going from 1 to 3 lines stores padding once, while going from
			// 3 to 4 does nothing. On the very first pass with one line, `multiLine` is null, so
			// the else branch runs with nothing stored and simply records false.
			if (shouldMultiLine == multiLine) return@post

			if (shouldMultiLine) {
				// 1st - gravity, 2nd - padding
				val left = paddingLeft
				val right = paddingRight
				storedPadding = Rect().apply {
					this.left = left
					this.right = right
					this.top = paddingTop
					this.bottom = paddingBottom
				}
				storedGravity = gravity
				gravity = Gravity.FILL or Gravity.CENTER_VERTICAL

				// Top and bottom padding become space_8x while left and right keep their current
				// values.
				val padding = context.resources.getDimensionPixelSize(R.dimen.space_8x)
				setPadding(left, padding, right, padding)
			} else {
				// 1st - gravity, 2nd - padding
				storedGravity?.let(::setGravity)
				storedPadding?.let { setPadding(it.left, it.top, it.right, it.bottom) }
				// Clearing after the restore makes the next switch to multi-line capture fresh
				// values.
				storedGravity = null
				storedPadding = null
			}

			multiLine = shouldMultiLine
		}
	}
}
