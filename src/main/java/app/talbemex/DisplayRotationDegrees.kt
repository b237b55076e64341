/*
 * Converts the display's rotation index to degrees by multiplying by 90, so index 3 gives 270.
 */
package app.talbemex

import android.os.Build
import android.view.WindowManager

internal class DisplayRotationDegrees(private val detector: TalbemexDetector) : Function0<Int> {
    override fun invoke(): Int {
        return 90 * when {
            // API 30 and later read the context's display, treating a null display as 0.
            Build.VERSION.SDK_INT >= 30 -> detector.context.getDisplay()?.rotation ?: 0
            else -> (detector.context.getSystemService("window") as WindowManager).getDefaultDisplay().rotation
        }
    }
}
