/*
 * A plain View subclass with no default style and no added behavior.
 */
package living.design.themed

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class Divider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
