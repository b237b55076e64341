package glass.platform.design.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Small flag with a label, such as "New" or "Best seller", on a rounded background.
 */
class WcpFlag @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val flagLabel: TextView = TextView(context)

    var text: CharSequence?
        get() = flagLabel.text
        set(value) {
            flagLabel.text = value
        }

    init {
        val metrics = resources.displayMetrics
        val horizontal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, metrics).toInt()
        val vertical = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, metrics).toInt()
        flagLabel.setPadding(horizontal, vertical, horizontal, vertical)
        flagLabel.setTextColor(TEXT_COLOR)
        flagLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        addView(flagLabel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        background = GradientDrawable().apply {
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, metrics)
            setColor(BACKGROUND_COLOR)
        }
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text), defStyleAttr, 0).run {
            try {
                flagLabel.text = getText(0)
            } finally {
                recycle()
            }
        }
    }

    private companion object {
        const val BACKGROUND_COLOR = 0xFFE6F1FC.toInt()
        const val TEXT_COLOR = 0xFF004F9A.toInt()
    }
}
