/*
 * Looks up the glass panel corner radius theme attribute through the held context on every call
 * and returns it as an Int.
 */
package com.miroro.glass.ui.shared

import android.content.Context
import viewutil.getThemeDimensionPixelSize

class ContextResourceProvider(
    private val context: Context
) : () -> Int {

    override fun invoke() = context.getThemeDimensionPixelSize(com.miroro.glassfybase.platform.R.attr.glass_panel_corner_radius)
}
