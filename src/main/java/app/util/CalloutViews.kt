package app.util

import android.view.View

/**
 * Accessibility bookkeeping between a callout and the view it is anchored to.
 */
object CalloutViews {
    /**
     * The callout shown for [anchor] was hidden because it crossed an edge of its parent: the
     * anchor stops leading screen readers on to the hidden callout, so traversal goes on in the
     * normal order.
     */
    @JvmStatic
    fun onCalloutHidden(anchor: View) {
        anchor.accessibilityTraversalBefore = View.NO_ID
    }
}
