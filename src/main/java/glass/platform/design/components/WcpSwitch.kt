/*
 * A Switch with JvmOverloads constructors and no default style attribute.
 */
package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import living.design.themed.Switch

class WcpSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : Switch(context, attrs, defStyle)
