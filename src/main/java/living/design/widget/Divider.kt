/*
 * Plain View subclass adding no drawing or behavior beyond View itself.
 */
package living.design.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class Divider @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
