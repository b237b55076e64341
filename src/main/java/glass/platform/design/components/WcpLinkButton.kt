package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import living.design.themed.LinkButton

/**
 * JvmOverloads generates the constructors layout inflation needs.
 */
class WcpLinkButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = com.google.android.material.R.attr.borderlessButtonStyle
) : LinkButton(context, attrs, defStyleAttr)
