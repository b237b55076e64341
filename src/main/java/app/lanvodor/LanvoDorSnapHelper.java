/*
 * Snaps a horizontal RecyclerView so one item sits flush with the padded start edge, and keeps the
 * attached slide indicator's selected index in step. The horizontal OrientationHelper is created
 * lazily and cached, so the snap distance and the snap-target choice use the same helper. After
 * each snap-target lookup, a SelectedIndexUpdater is posted to the indicator view, so the index is
 * read later rather than during the lookup.
 */
package app.lanvodor;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miroro.glass.tempo.shared.component.lanvodor.ui.autoscroll.LanvoDorSlideIndicatorView;

public final class LanvoDorSnapHelper extends PagerSnapHelper {

    public OrientationHelper helper;
    public final View view;

    public LanvoDorSnapHelper(LanvoDorSlideIndicatorView lanvoDorSlideIndicatorView) {
        this.view = lanvoDorSlideIndicatorView;
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Index 0 is the x distance and index 1 is the y distance; y is never set, so it stays 0.
        int[] distances = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (this.helper == null) {
                this.helper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            OrientationHelper orientationHelper = this.helper;
            if (orientationHelper != null) {
                // Shifts the target so its decorated start meets the start after padding; with a
                // start of 40 and padding of 16, the list scrolls 24.
                distances[0] = orientationHelper.getDecoratedStart(targetView) - orientationHelper.getStartAfterPadding();
            }
        } else {
            distances[0] = 0;
        }
        return distances;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Stays null unless the layout is a horizontal LinearLayoutManager; a null result means no
        // snap happens.
        View view = null;
        if ((layoutManager instanceof LinearLayoutManager) && layoutManager.canScrollHorizontally()) {
            if (this.helper == null) {
                this.helper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            OrientationHelper orientationHelper = this.helper;
            if (orientationHelper != null) {
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                    // True once the final item is fully shown; in that case no snap target is
                    // picked, so the end of the list is not pulled back.
                    boolean isLastVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1;
                    if (firstVisible != -1 && !isLastVisible) {
                        view = layoutManager.findViewByPosition(firstVisible);
                        // Snap to the next item once less than half of the first one is visible
                        if (orientationHelper.getDecoratedEnd(view) < orientationHelper.getDecoratedMeasurement(view) / 2 || orientationHelper.getDecoratedEnd(view) <= 0) {
                            // Example: the first item is 300 wide and its end is at 120. Since 120
                            // < 150, the next item becomes the target; with its end at 200, the
                            // first item stays the target.
                            view = layoutManager.findViewByPosition(firstVisible + 1);
                        }
                    }
                } else {
                    view = super.findSnapView(layoutManager);
                }
                View indicatorView = this.view;
                if (indicatorView != null) {
                    // Posting defers the index update to the view's message queue, after the
                    // current layout pass.
                    indicatorView.post(new SelectedIndexUpdater(this, layoutManager));
                }
            }
        }
        return view;
    }
}
