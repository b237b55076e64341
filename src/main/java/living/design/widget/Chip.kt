/*
 * Material chip fully styled in its init: color-state-list background, stroke and tints, fully
 * rounded corners, no ripple or state animator, and paddings that depend on the useMediumFont
 * attribute. `leadingIcon` and `trailingIcon` map onto the chip icon and close icon, each shown
 * only when non-null. Stroke width follows the checked state through `updateStrokeWidth`, called
 * once in init and again on every `setChecked`.
 */
package living.design.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet

class Chip @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : com.google.android.material.chip.Chip(context, attrs, defStyleAttr) {

	var leadingIcon: Drawable? = null
	set(value) {
		field = value

		isChipIconVisible = value != null
		chipIcon = field
		// With an icon the start padding is space_3x; without one it is 0, so no empty gap is
		// left.
		iconStartPadding = if (value != null) {
			resources.getDimensionPixelSize(R.dimen.space_3x)
		} else {
			0
		}.toFloat()
	}

	var trailingIcon: Drawable? = null
	set(value) {
		field = value

		// The trailing icon is drawn as the close icon, and setting null hides it.
		isCloseIconVisible = value != null
		closeIcon = field
	}

	init {
		val textIsMedium: Boolean
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Chip, defStyleAttr, 0)
		try {
			textIsMedium = typedArray.getBoolean(R.styleable.Chip_useMediumFont, false)
			// Assigning through the properties runs their setters, so icons from XML also get
			// visibility and padding applied.
			leadingIcon = typedArray.getDrawable(R.styleable.Chip_leadingIcon)
			trailingIcon = typedArray.getDrawable(R.styleable.Chip_trailingIcon)
		} finally {
			typedArray.recycle()
		}

		chipBackgroundColor = resources.getColorStateList(R.color.platui_text_chip_background, context.theme)
		// Every corner is set to the rounding_full dimension.
		shapeAppearanceModel = shapeAppearanceModel.withCornerSize(
			resources.getDimensionPixelSize(R.dimen.rounding_full).toFloat()
		)

		chipStrokeColor =
			resources.getColorStateList(R.color.platui_text_chip_stroke, context.theme)
		@Suppress("DEPRECATION")
		closeIconTint =
			resources.getColorStateList(R.color.platui_text_chip_selector, context.theme)
		@Suppress("DEPRECATION")
		chipIconTint =
			resources.getColorStateList(R.color.platui_text_chip_selector, context.theme)
		// Removing the ripple and the state list animator means a press shows no ripple and no
		// elevation animation.
		rippleColor = null
		stateListAnimator = null
		setTextColor(resources.getColorStateList(R.color.platui_text_chip_selector, context.theme))

		val iconTextDistance = resources.getDimensionPixelSize(R.dimen.space_3x).toFloat()
		textStartPadding = iconTextDistance
		textEndPadding = iconTextDistance
		// With medium font, the chip edges get the icon-text distance and the close icon gets no
		// end padding. Otherwise the chip edges get 0 and the close icon end gets the distance.
		chipStartPadding = if (textIsMedium) iconTextDistance else 0f
		chipEndPadding = if (textIsMedium) iconTextDistance else 0f
		closeIconStartPadding = 0f
		closeIconEndPadding = if (textIsMedium) 0f else iconTextDistance

		// Sets the initial stroke width from the checked state at construction.
		updateStrokeWidth(isChecked)
	}

	fun updateStrokeWidth(isChecked: Boolean) {
		// The thicker stroke is used only for a checkable chip that is checked.
		chipStrokeWidth = if (isCheckable && isChecked) {
			resources.getDimensionPixelSize(R.dimen.space_05x)
		} else {
			resources.getDimensionPixelSize(R.dimen.space_025x)
		}.toFloat()
	}

	override fun setChecked(checked: Boolean) {
		super.setChecked(checked)

		if (isPressed) {
			@Suppress("UNUSED_EXPRESSION")
			context
		}

		updateStrokeWidth(checked)
	}
}
