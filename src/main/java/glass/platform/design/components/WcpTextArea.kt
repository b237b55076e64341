package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import com.miroro.android.seller.R
import living.design.themed.TextArea

class WcpTextArea @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.wcpTextAreaDefStyle
) : TextArea(context, attrs, defStyleAttr) {
    /**
     * Each call adds another watcher, so repeated calls stack listeners. Nothing is registered
     * while internalEditText is null.
     */
    fun setOnTextChangedListener(listener: (String) -> Unit) {
        internalEditText?.addTextChangedListener(TextAreaChangeWatcher(listener))
    }
}
