/*
 * Horizontal PagerSnapHelper for a paged carousel with a dot indicator. findSnapView picks the
 * first visible item, or the next one once the first is more than half scrolled out. It returns no
 * target when nothing is visible or when the last item is fully shown.
 * calculateDistanceToFinalSnap scrolls so that the chosen view's start lines up with the start
 * padding. Both methods lazily create and share one horizontal OrientationHelper.
 */
package app.tempo.carousel;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miroro.glass.tempo.shared.view.support.view.PaginationDotIndicatorView;

public final class PaginationSnapHelper extends PagerSnapHelper {
    public final View indicatorView;
    public final ImageCarouselSnapListener snapListener;
    /**
     * Created on first use from whichever layout manager arrives first, then reused by both snap
     * methods.
     */
    public OrientationHelper horizontalHelper;

    public PaginationSnapHelper(PaginationDotIndicatorView view, ImageCarouselSnapListener imageCarouselSnapListener) {
        this.indicatorView = view;
        this.snapListener = imageCarouselSnapListener;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
      View findViewByPosition = null;
      if (layoutManager instanceof LinearLayoutManager) {
         LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
         if (linearLayoutManager.canScrollHorizontally()) {
            if (this.horizontalHelper == null) {
               this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            OrientationHelper helper = this.horizontalHelper;
            if (helper != null) {
               if (layoutManager instanceof LinearLayoutManager) {
                  int pos = linearLayoutManager.findFirstVisibleItemPosition();
                  // A fully visible last item means there is no further page, so no snap target is
                  // returned.
                  boolean isLastPos = linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1;
                  if (pos == -1) {
                     findViewByPosition = null;
                  } else if (isLastPos) {
                     findViewByPosition = null;
                  } else {
                     findViewByPosition = layoutManager.findViewByPosition(pos);
                     // Move on to the next item once the first visible one is mostly scrolled out
                     if (helper.getDecoratedEnd(findViewByPosition) < helper.getDecoratedMeasurement(findViewByPosition) / 2 || helper.getDecoratedEnd(findViewByPosition) <= 0) {
                        // For example, with an item 400 px wide whose decorated end sits at 150,
                        // 150 < 200 makes pos + 1 the target; with the end at 250, the first item
                        // stays the target.
                        findViewByPosition = layoutManager.findViewByPosition(pos + 1);
                     }
                  }
               } else {
                  findViewByPosition = super.findSnapView(layoutManager);
               }
               // The listener gets the layout manager only when an indicator view was supplied,
               // and it gets it even when no snap view was found.
               if (this.indicatorView != null) {
                  ImageCarouselSnapListener listener = this.snapListener;
                  if (listener != null) {
                     listener.attachLayoutManager(linearLayoutManager);
                  }
               }
            }
         }
      }
      return findViewByPosition;
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
      int[] iArr = new int[2];
      if (layoutManager.canScrollHorizontally()) {
         if (this.horizontalHelper == null) {
            this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
         }
         OrientationHelper helper = this.horizontalHelper;
         if (helper != null) {
            // Only the x distance is set. For example, a target starting at 120 px with 16 px
            // start padding gives {104, 0}, and vertical layout managers get {0, 0}.
            iArr[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
         }
      } else {
         iArr[0] = 0;
      }
      return iArr;
    }
}
