/*
 * Frame layout with no colors of its own; on attach it only passes the received context to each
 * direct child that is Attachable, so attach reaches views one level down.
 */
package glass.platform.android.components.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children
import logging.Logger2 as LogTag
import logging.LogTagged
import logging.Logger3 as Logger
import app.api2.Attachable
import app.api2.Attacher
import theming.wrapWithProvider

class ToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context.wrapWithProvider(), attrs, defStyleAttr), Attacher, LogTagged by LogTag("ToolbarLayout") {

    override fun attach(context: Context) {
        Logger.log(TAG, "applyTheme")
        children.filterIsInstance<Attachable>().forEach { it.attach(context) }
    }
}
