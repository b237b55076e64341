package living.design.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Small count bubble, for example the number of items behind a menu action.
 */
open class Badge @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

	init {
		val metrics = resources.displayMetrics
		val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, metrics).toInt()
		val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, metrics).toInt()
		minWidth = size
		minHeight = size
		setPadding(padding, 0, padding, 0)
		gravity = Gravity.CENTER
		maxLines = 1
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
		setTextColor(TEXT_COLOR)
		background = GradientDrawable().apply {
			cornerRadius = size / 2f
			setColor(BACKGROUND_COLOR)
		}
	}

	private companion object {
		const val BACKGROUND_COLOR = 0xFF0071DC.toInt()
		const val TEXT_COLOR = 0xFFFFFFFF.toInt()
	}
}
