package glass.platform.design.components

import android.content.Context
import android.util.AttributeSet
import com.miroro.android.seller.R
import living.design.themed.TextField

class WcpTextField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.wcpTextFieldDefStyle
) : TextField(context, attrs, defStyleAttr) {

    /**
     * Each call adds another watcher, so repeated calls stack listeners. Nothing is registered
     * while internalEditText is null.
     */
    fun setOnTextChangedListener(listener: (String) -> Unit) {
        internalEditText?.addTextChangedListener(TextFieldChangeWatcher(listener))
    }
}
