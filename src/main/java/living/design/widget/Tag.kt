package living.design.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Short label on a rounded background, such as an item's status.
 */
open class Tag @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

	init {
		val metrics = resources.displayMetrics
		val horizontal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics).toInt()
		val vertical = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, metrics).toInt()
		setPadding(horizontal, vertical, horizontal, vertical)
		gravity = Gravity.CENTER_VERTICAL
		maxLines = 1
		if (background == null) {
			background = GradientDrawable().apply {
				cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, metrics)
				setColor(BACKGROUND_COLOR)
			}
		}
	}

	private companion object {
		const val BACKGROUND_COLOR = 0xFFF2F2F2.toInt()
	}
}
