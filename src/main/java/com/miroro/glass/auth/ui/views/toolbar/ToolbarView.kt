/*
 * A toolbar widget that inflates its own layout into itself, binds to the inflated child views,
 * and tints the icon, button and title with color tokens resolved against a given context.
 */
package com.miroro.glass.auth.ui.views.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.VisibleForTesting
import app.binding4.ToolbarBinding
import design.foundation.colors.ColorTokens
import com.miroro.glass.auth.R
import glass.platform.android.components.widgets.Toolbar
import logging.Logger3 as Logger
import logging.Logger2 as TaggedLogger
import app.api2.ContextUtil

class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(ContextUtil.wrapWithProvider(context), attrs, defStyleAttr) {
    private val tagLogger = TaggedLogger("ToolbarView")

    init {
        LayoutInflater.from(this.context).inflate(R.layout.idm_toolbar, this)
    }

    /**
     * Declared after the inflate block because initializers run in declaration order; binding any
     * earlier would find no inflated child views.
     */
    @VisibleForTesting
    internal val binding = ToolbarBinding.bind(this)

    /**
     * Must follow the binding, since updateColors reads it.
     */
    init {
        updateColors(this.context)
    }

    fun updateColors(context: Context) {
        // colors are applied on creation and again whenever the theme is applied
        binding.run {
            icon.setColorFilter(ColorTokens.primary.resolveColor(context))
            button.setColorFilter(ColorTokens.primary.resolveColor(context))
            title.setTextColor(ColorTokens.textDefault.resolveColor(context))
        }
    }

    /**
     * Colors are resolved with the supplied context, not the view's own wrapped context.
     */
    override fun attach(context: Context) {
        Logger.log(TAG, "applyTheme")
        updateColors(context)
    }

    override val TAG: String
        get() = tagLogger.tag
}
