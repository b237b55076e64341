/*
 * A Tag with JvmOverloads constructors and no default style attribute.
 */
package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import living.design.themed.Tag

class WcpTag @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Tag(context, attrs, defStyleAttr) {
}
