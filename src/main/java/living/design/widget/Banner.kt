/*
 * Inflates a close icon and a text view into this ConstraintLayout, then applies the Banner
 * styleable attributes: content description, background, text, text color and link color. The
 * `text` property reads and writes the inner TextView. When the text carries clickable spans, it
 * also turns on link handling. `setCloseListener` attaches clicks to the container around the
 * close icon.
 */
package living.design.widget

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class Banner @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	internal val textView: TextView

	init {
		inflate(context, R.layout.layout_themed_banner, this)
		val close: View = requireViewById(R.id.various_banner_close_icon)
		textView = requireViewById(R.id.various_banner_text)

		// The TypedArray is recycled in `finally`, so it is released even when a read throws.
		context.obtainStyledAttributes(attrs, R.styleable.Banner, defStyleAttr, 0).run {
			try {
				contentDescription = getString(R.styleable.Banner_android_contentDescription)
				background = getDrawable(R.styleable.Banner_android_background)

				// XML text is applied only when the inflated layout left the text view empty, so
				// text already in the layout takes precedence.
				if (textView.text.isNullOrEmpty()) {
					textView.text = getString(R.styleable.Banner_android_text)
				}

				// Without a textColor attribute the color falls back to opaque black. The same
				// color also tints the close icon, so the two always match.
				val textColor = getColor(
					R.styleable.Banner_android_textColor, 0xff000000.toInt()
				)
				textView.setTextColor(textColor)
				(close as ImageView).setColorFilter(textColor)

				if (hasValue(R.styleable.Banner_android_textColorLink)) {
					textView.setLinkTextColor(getColorStateList(R.styleable.Banner_android_textColorLink))
				}
			} finally {
				this.recycle()
			}
		}
	}

	var text: CharSequence?
		get() = textView.text
		set(value) {
			val textView = textView
			textView.text = value

			// Only a Spanned with at least one ClickableSpan turns on clicking and
			// LinkMovementMethod. Plain text leaves both settings untouched, so once enabled they
			// stay on.
			if (value is Spanned && value.run { getSpans(0, this.length, ClickableSpan::class.java) }.isNotEmpty()) {
				if (!textView.isClickable) {
					textView.isClickable = true
				}

				if (textView.movementMethod == null) {
					textView.movementMethod = LinkMovementMethod.getInstance()
				}
			}
		}

	fun setCloseListener(listener: OnClickListener?) {
		// The listener goes on the FrameLayout that wraps the close icon, not on the icon view
		// itself.
		val close: FrameLayout = requireViewById(R.id.various_banner_close)
		close.setOnClickListener(listener)
	}
}
