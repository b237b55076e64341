package statusbar

import android.os.Build
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/** Status bar appearance through the window's insets controller (API 30 and above). */
object StatusBars {
    /** Dark status bar icons, for a light status bar background. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    fun setLightAppearance(controller: WindowInsetsController) {
        controller.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
        )
    }
}
