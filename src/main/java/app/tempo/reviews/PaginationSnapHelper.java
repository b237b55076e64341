package app.tempo.reviews;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miroro.glass.tempo.shared.view.support.view.PaginationDotIndicatorView;

/**
 * Snap helper for the review items that hands the layout manager to the review items callback
 * when a pagination indicator is set.
 */
public final class PaginationSnapHelper extends PagerSnapHelper {
    public final ReviewItemsCallback callback;
    /**
     * Created on first use and then reused; it stays bound to the first layout manager even if a
     * different one is passed later.
     */
    public OrientationHelper helper;
    public final View indicator;

    public PaginationSnapHelper(PaginationDotIndicatorView view, ReviewItemsCallback reviewItemsCallback) {
        this.indicator = view;
        this.callback = reviewItemsCallback;
    }

    /**
     * Computes the distance from the start of the target view to the left padding of the
     * layout manager; zero if the layout manager check fails.
     *
     * @param layoutManager The layout manager that is being used.
     * @param targetView    The view that is going to be scrolled to.
     * @return the distance, in the first element of a two-element array
     */
    @Override // androidx.recyclerview.widget.PagerSnapHelper
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] iArr = new int[2];
        // Only the first element is ever set; the second stays 0, so snapping happens only along
        // the first axis.
        if (!layoutManager.canScrollHorizontally()) {
            iArr[0] = 0;
        } else {
            // The helper is created lazily for the first layout manager
            if (this.helper == null) {
                this.helper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            OrientationHelper orientationHelper = this.helper;
            if (orientationHelper != null) {
                // Start of the target minus left padding, e.g. start 120 with padding 16 gives a
                // scroll of 104.
                iArr[0] = orientationHelper.getDecoratedStart(targetView) - orientationHelper.getStartAfterPadding();
            }
        }
        return iArr;
    }

    /**
     * Picks the view to snap to for a LinearLayoutManager and passes the layout manager to the
     * callback when an indicator is set.
     *
     * @param layoutManager The layout manager that is being used.
     * @return The view that is the target of the snap helper, or null.
     */
    @Override // androidx.recyclerview.widget.PagerSnapHelper
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        View view = null;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            if (linearLayoutManager.canScrollHorizontally()) {
                if (this.helper == null) {
                    this.helper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                OrientationHelper orientationHelper = this.helper;
                if (orientationHelper != null) {
                    if (layoutManager instanceof LinearLayoutManager) {
                        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        // When the last item is visible no view is picked, so the list does not
                        // snap at the end.
                        boolean lastReached = linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1;
                        if (firstPosition != -1 && !lastReached) {
                            view = layoutManager.findViewByPosition(firstPosition);
                            // Snaps to the next item when less than half of the first item's size
                            // remains, e.g. 40 of a 100 wide item, or when none of it remains.
                            if (orientationHelper.getDecoratedEnd(view) < orientationHelper.getDecoratedMeasurement(view) / 2 || orientationHelper.getDecoratedEnd(view) <= 0) {
                                view = layoutManager.findViewByPosition(firstPosition + 1);
                            }
                        }
                    } else {
                        // Never reached, since the outer check already ensures a
                        // LinearLayoutManager.
                        view = super.findSnapView(layoutManager);
                    }
                    // The callback only gets the layout manager when an indicator view was given.
                    if (this.indicator != null) {
                        ReviewItemsCallback reviewItemsCallback = this.callback;
                        if (reviewItemsCallback != null) {
                            reviewItemsCallback.setLayoutManager(linearLayoutManager);
                        }
                    }
                }
            }
        }
        return view;
    }
}
