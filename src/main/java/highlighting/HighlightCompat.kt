package highlighting

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi

object HighlightCompat {
    /**
     * Lets screen readers land on the highlight.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    fun insetsFix(highlight: View) {
        highlight.isScreenReaderFocusable = true
    }
}
