package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import living.design.themed.IconButton

/**
 * JvmOverloads generates the constructors layout inflation needs.
 */
class WcpIconButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.imageButtonStyle
) : IconButton(context, attrs, defStyleAttr)
