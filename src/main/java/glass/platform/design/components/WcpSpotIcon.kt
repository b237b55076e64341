/*
 * A SpotIcon with JvmOverloads constructors and no default style attribute.
 */
package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import living.design.themed.SpotIcon

class WcpSpotIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SpotIcon(context, attrs, defStyle)
