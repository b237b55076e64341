package app.ui.impressions

import android.view.View
import tracking.ViewImpressionTracker

/**
 * The impression tracker that the row's delegate set on this view, or null.
 */
fun View.getImpressionTracker(): ViewImpressionTracker<Any>? = ImpressionViews.getImpressionTracker(this)
