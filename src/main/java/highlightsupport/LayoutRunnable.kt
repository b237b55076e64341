package highlightsupport

import android.view.View

/**
 * Asks [view] for a new layout pass, posted for after the one it is in.
 */
class LayoutRunnable(private val view: View) : Runnable {
    override fun run() {
        view.requestLayout()
    }
}
