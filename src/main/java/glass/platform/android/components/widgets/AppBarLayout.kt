/*
 * Material app bar whose background follows a color token. The color is set once from the wrapped
 * construction context and again from whatever context attach receives. Attach also passes that
 * context on to each direct child that is Attachable.
 */
package glass.platform.android.components.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.children
import design.foundation.colors.ColorTokens
import design.foundation.colors.ThemeColors
import logging.Logger2 as LogTag
import logging.LogTagged
import logging.Logger3 as Logger
import app.api2.Attachable
import app.api2.Attacher
import theming.wrapWithProvider

class AppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.google.android.material.appbar.AppBarLayout(
    context.wrapWithProvider(), attrs, defStyleAttr
), Attacher, LogTagged by LogTag("AppBarLayout") {

    init {
        setBackgroundColor(ColorTokens.navigationTopFill.resolveColor(getContext()))
    }

    override fun attach(context: Context) {
        Logger.log(TAG, "applyTheme")
        setBackgroundColor(ColorTokens.navigationTopFill.resolveColor(context))
        children.filterIsInstance<Attachable>().forEach { it.attach(context) }
    }

    /**
     * Looked up on each access; requireViewById throws if no child with that id exists.
     */
    val toolbar: Toolbar
        get() = requireViewById<Toolbar>(R.id.toolbar)

    val toolbarLayout: ToolbarLayout
        get() = requireViewById<ToolbarLayout>(R.id.toolbar_layout)
}
