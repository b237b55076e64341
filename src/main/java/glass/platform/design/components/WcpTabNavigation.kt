/*
 * A TabNavigation whose default style comes from the wcpTabNavigationDefStyle theme attribute,
 * with JvmOverloads constructors for XML inflation.
 */
package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import com.miroro.android.seller.R
import living.design.themed.TabNavigation

class WcpTabNavigation @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.wcpTabNavigationDefStyle
) : TabNavigation(context, attrs, defStyleAttr)
