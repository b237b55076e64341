package compat

import android.os.Build
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

private const val LIGHT_BARS =
    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS

/**
 * The default look draws its system bars in the dark brand colour, so their icons are light.
 */
@RequiresApi(Build.VERSION_CODES.R)
object DefaultBarsAppearance {
    fun apply(controller: WindowInsetsController) {
        controller.setSystemBarsAppearance(0, LIGHT_BARS)
    }
}

/**
 * A themed look draws its system bars in the theme's light fill colours, so their icons are dark.
 */
@RequiresApi(Build.VERSION_CODES.R)
object ThemedBarsAppearance {
    fun apply(controller: WindowInsetsController) {
        controller.setSystemBarsAppearance(LIGHT_BARS, LIGHT_BARS)
    }
}
