package living.design.themed

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * Icon centred on a round tinted background.
 */
open class SpotIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        setPadding(padding, padding, padding, padding)
        scaleType = ScaleType.CENTER_INSIDE
        if (background == null) {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(SPOT_COLOR)
            }
        }
    }

    /** Shows [icon] on the spot; null clears it. */
    fun setIcon(icon: Drawable?) = setImageDrawable(icon)

    private companion object {
        const val SPOT_COLOR = 0xFFE6F1FC.toInt()
    }
}
