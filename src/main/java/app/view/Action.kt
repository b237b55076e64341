package app.view

import android.view.View

/** Work that runs on a view's thread after the current pass, once the view is attached. */
object Action {
    /** Posts [runnable] to [view]'s message queue, so it runs after the pending layout. */
    @JvmStatic
    fun schedule(view: View, runnable: Runnable) {
        view.post(runnable)
    }
}
