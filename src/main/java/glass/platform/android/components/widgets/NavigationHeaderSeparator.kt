/*
 * Header divider whose line color is the navigationTopSeparatorFill token, applied at construction
 * from the wrapped context and applied again on attach from the new context.
 */
package glass.platform.android.components.widgets

import android.content.Context
import android.util.AttributeSet
import design.foundation.colors.ColorTokens
import com.google.android.material.divider.MaterialDivider
import logging.Logger2 as LogTag
import logging.LogTagged
import logging.Logger3 as Logger
import app.api2.Attacher
import theming.wrapWithProvider

/**
 * The default defStyleAttr gives dividers built without one the materialDividerHeaderStyle
 * attribute.
 */
class NavigationHeaderSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialDividerHeaderStyle
): MaterialDivider(context.wrapWithProvider(), attrs, defStyleAttr), Attacher, LogTagged by LogTag("NavigationHeaderSeparator") {

    init {
        applyDividerColor(getContext())
    }

    override fun attach(context: Context){
        Logger.log(TAG, "applyTheme")
        applyDividerColor(context)
    }

    fun applyDividerColor(context: Context){
        dividerColor = ColorTokens.navigationTopSeparatorFill.resolveColor(context)
    }

}
