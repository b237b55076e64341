package living.design.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text with an optional leading icon and a colour chosen from the theme's text colours.
 */
class StyledText @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

	enum class TextColor(@AttrRes val colorAttr: Int) {
		DEFAULT(android.R.attr.textColorPrimary),
		GRAY(android.R.attr.textColorSecondary),
	}

	/** Shows [icon] before the text; 0 removes it. */
	fun setIcon(@DrawableRes icon: Int) {
		setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
		compoundDrawablePadding =
			TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
	}

	fun setColor(color: TextColor) {
		val value = TypedValue()
		if (context.theme.resolveAttribute(color.colorAttr, value, true)) {
			val colors = if (value.resourceId != 0) {
				context.getColorStateList(value.resourceId)
			} else {
				android.content.res.ColorStateList.valueOf(value.data)
			}
			setTextColor(colors)
		}
	}
}
