/*
 * Lays out a CoordinatorLayout child once, after a watched view reports a layout change, then sets
 * the child's bottom margin to the anchor's height. A direct child of the layout goes through
 * AnchoredScrollingViewBehavior.layoutChildSuper; any other child is sized to the layout's full
 * bounds. Failures are logged to LogSink with the behavior's diagnostics, and a full-bounds layout
 * is then tried as a fallback.
 */
package glass.platform.android.components.container

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.module3.ApiRegistry
import diagnostics2.LogSink
import logging.Logger3

class ChildLayoutListener(
    private val child: View,
    private val layout: CoordinatorLayout,
    private val behavior: AnchoredScrollingViewBehavior,
    private val index: Int,
    private val childParams: CoordinatorLayout.LayoutParams,
    private val anchor: View,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first makes this listener run at most once per registration, even if a
        // later step throws.
        view.removeOnLayoutChangeListener(this)

        try {
            if (child.parent == layout) {
                Logger3.log("AnchoredScrollingViewBehavior", "calling super.onLayoutChild for $child in $layout")
                // Passes the stored index on to layoutChildSuper unchanged.
                AnchoredScrollingViewBehavior.layoutChildSuper(behavior, layout, child, index)
            } else {
                child.layout(0, 0, layout.width, layout.height)
                Logger3.log("AnchoredScrollingViewBehavior", "$child is not descendant of $layout")
            }

            // Keep the child's bottom margin equal to the anchor's height
            if (childParams.bottomMargin != anchor.height) {
                // The check reads the stored childParams, but the write goes to the child's
                // current params. If those are not CoordinatorLayout.LayoutParams, the cast throws
                // and the generic catch below handles it.
                val params = child.layoutParams as CoordinatorLayout.LayoutParams

                params.bottomMargin = anchor.height
                // Reassigning the params makes the view request a new layout. For example, an
                // anchor 120 px tall with a margin of 0 gives a margin of 120.
                child.layoutParams = params
            }

        } catch (e: IllegalArgumentException) {
            ApiRegistry.getPlatformApi(LogSink::class.java).logError(
                behavior.diagnostics, "ChildNotFound", "Failed to layout child: ${e.message}", e
            )
            // The fallback is guarded on its own, so a second failure is only logged and never
            // escapes the callback.
            try {
                child.layout(0, 0, layout.width, layout.height)
            } catch (fallbackException: Exception) {
                ApiRegistry.getPlatformApi(LogSink::class.java).logError(
                    behavior.diagnostics,
                    "FallbackLayoutAlsoFailed",
                    "Fallback layout also failed: ${fallbackException.message}",
                    fallbackException
                )
            }
        } catch (e: Exception) {
            ApiRegistry.getPlatformApi(LogSink::class.java).logError(
                behavior.diagnostics,
                "UnexpectedErrorDuringLayout",
                "Unexpected error during layout: ${e.message}",
                e
            )
            try {
                child.layout(0, 0, layout.width, layout.height)
            } catch (fallbackException: Exception) {
                ApiRegistry.getPlatformApi(LogSink::class.java).logError(
                    behavior.diagnostics,
                    "AllLayoutAttemptsFailed",
                    "All layout attempts failed: ${fallbackException.message}",
                    fallbackException
                )
            }
        }
    }
}
