/*
 * A Select whose default style comes from the wcpSelectDefStyle theme attribute; JvmOverloads
 * provides the constructors that layout inflation calls.
 */
package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import com.miroro.android.seller.R
import living.design.themed.Select

class WcpSelect @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.wcpSelectDefStyle
) : Select(context, attrs, defStyleAttr)
