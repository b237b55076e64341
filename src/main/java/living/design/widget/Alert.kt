package living.design.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Inline message box. The type picks the background and text colours, so an error, a warning, a
 * success and an information read apart at a glance.
 */
open class Alert @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

	enum class AlertType(@ColorInt val backgroundColor: Int, @ColorInt val textColor: Int) {
		ALERT_INFO(0xFFE6F1FC.toInt(), 0xFF004F9A.toInt()),
		ALERT_SUCCESS(0xFFEAF3E6.toInt(), 0xFF1D5F02.toInt()),
		ALERT_WARNING(0xFFFFF5CC.toInt(), 0xFF662B0D.toInt()),
		ALERT_ERROR(0xFFFCE8E9.toInt(), 0xFF9B1419.toInt()),
	}

	val textView: TextView = TextView(context)

	var text: CharSequence?
		get() = textView.text
		set(value) {
			textView.text = value
		}

	var alertType: AlertType = AlertType.ALERT_INFO
		set(value) {
			field = value
			applyType(value)
		}

	init {
		orientation = HORIZONTAL
		val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
		setPadding(padding, padding, padding, padding)
		addView(textView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
		context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text), defStyleAttr, 0).run {
			try {
				textView.text = getText(0)
			} finally {
				recycle()
			}
		}
		// A changed message is read out without the user moving focus to it.
		accessibilityLiveRegion = ACCESSIBILITY_LIVE_REGION_POLITE
		applyType(alertType)
	}

	private fun applyType(type: AlertType) {
		background = GradientDrawable().apply {
			cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
			setColor(type.backgroundColor)
		}
		textView.setTextColor(type.textColor)
	}
}
