package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import living.design.themed.Select

/**
 * JvmOverloads generates the constructors layout inflation needs; without attrs, this default
 * style attribute applies.
 */
class WcpSelect @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 2130969817
) : Select(context, attrs, defStyleAttr)
