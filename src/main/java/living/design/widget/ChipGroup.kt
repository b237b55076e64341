/*
 * Material chip group subclass with default style 0; it adds no behavior.
 */
package living.design.widget

import android.content.Context
import android.util.AttributeSet

class ChipGroup @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : com.google.android.material.chip.ChipGroup(context, attrs, defStyleAttr)
