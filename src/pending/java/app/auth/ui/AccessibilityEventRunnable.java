/*
 * Runnable that sends a focus accessibility event from the chart's list row at the view's
 * pendingPosition.
 */
package app.auth.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miroro.glass.ui.product.tile.comparisonchart.ComparisonChartView;

public final class AccessibilityEventRunnable implements Runnable {
    public final ComparisonChartView view;

    public AccessibilityEventRunnable(ComparisonChartView comparisonChartView) {
        this.view = comparisonChartView;
    }

    @Override
    public final void run() {
        ComparisonChartView comparisonChartView = this.view;
        // findViewHolderForAdapterPosition returns null when no holder is bound at that position,
        // for example before layout has run, and in that case nothing is sent.
        RecyclerView.ViewHolder viewHolder = comparisonChartView.getBinding().recyclerView.findViewHolderForAdapterPosition(comparisonChartView.pendingPosition);
        if (viewHolder != null) {
            View view = viewHolder.itemView;
            if (view != null) {
                // 8 = AccessibilityEvent.TYPE_VIEW_FOCUSED
                view.sendAccessibilityEvent(8);
            }
        }
    }
}
