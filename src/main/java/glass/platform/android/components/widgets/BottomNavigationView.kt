/*
 * Bottom navigation bar whose background, icon tint and label colors all come from applyColors,
 * run at construction with the wrapped context and again on attach with the context passed in.
 */
package glass.platform.android.components.widgets

import android.content.Context
import android.util.AttributeSet
import design.foundation.colors.ColorTokens
import logging.Logger2 as LogTag
import logging.LogTagged
import logging.Logger3 as Logger
import app.api2.Attacher
import theming.wrapWithProvider

class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.google.android.material.bottomnavigation.BottomNavigationView(
    context.wrapWithProvider(), attrs, defStyleAttr
), Attacher, LogTagged by LogTag("BottomNavigationView") {

    init {
        applyColors(getContext())
    }

    override fun attach(context: Context) {
        Logger.log(TAG, "applyTheme")
        applyColors(context)
    }

    fun applyColors(context: Context) {
        setBackgroundColor(ColorTokens.navigationBottomFill.resolveColor(context))
        // Both state lists are loaded with the given context's theme, so theme attribute
        // references inside them resolve against that theme.
        itemIconTintList =
            context.resources.getColorStateList(
                R.color.color_selector_bottom_navigation_item_states,
                context.theme
            )
        itemTextColor =
            context.resources.getColorStateList(R.color.color_selector_bottom_navigation_item_text_states, context.theme)
    }
}
