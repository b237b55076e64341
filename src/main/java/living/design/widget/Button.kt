package living.design.widget

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * Adds an optional underline attribute on top of MaterialButton.
 */
class Button @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = R.attr.materialButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

	init {
		context.obtainStyledAttributes(attrs, R.styleable.Button, defStyleAttr, 0).run {
			try {
				val underline = getBoolean(R.styleable.Button_underline, false)
				if (underline) {
					// Or-ing keeps the other paint flags already set.
					paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
				}
			} finally {
				this.recycle()
			}
		}
	}

	/**
	 * Sets the text only when it differs from the shown one, so a rebind with the same text lays
	 * nothing out again.
	 */
	fun setDebounceText(text: CharSequence?) {
		if (!TextUtils.equals(this.text, text)) {
			this.text = text
		}
	}
}
