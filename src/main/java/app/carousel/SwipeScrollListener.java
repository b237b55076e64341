/*
 * Keeps a TalnoToView's paging and its indicator strip in step with the main carousel. When
 * scrolling stops, the last visible position is sent to the view's presenter. During scrolling,
 * the snapped page becomes the indicator adapter's selected item, and the strip is scrolled toward
 * it. The indicator adapter's selectedPosition is shared state that this listener reads, changes
 * and refreshes.
 */
package app.carousel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miroro.glass.ui.product.tile.carousel.TalnoToView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import numeric.IntegerUtils;

import talnoto.TalnoToPresenter;

public final class SwipeScrollListener extends RecyclerView.OnScrollListener {
    public final Function0<Unit> onScrollSettled;
    public final TalnoToView view;

    public SwipeScrollListener(TalnoToView talnoToView, Function0<Unit> function0) {
        this.view = talnoToView;
        this.onScrollSettled = function0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        LinearLayoutManager linearLayoutManager;
        super.onScrollStateChanged(recyclerView, i);
        // Only state 0, RecyclerView.SCROLL_STATE_IDLE, is handled; dragging and settling return
        // early.
        if (i != 0) {
            return;
        }
        TalnoToView talnoToView = this.view;
        talnoToView.getClass();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Integer visiblePosition = null;
        // Any other layout manager leaves the position null, and that null reaches the presenter
        // through IntegerUtils.orZero.
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            linearLayoutManager = null;
        }
        if (linearLayoutManager != null) {
            visiblePosition = linearLayoutManager.findLastVisibleItemPosition();
        }
        TalnoToPresenter viewController = talnoToView.getViewController();
        if (viewController != null) {
            viewController.setPosition(IntegerUtils.orZero(visiblePosition));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        TalnoToView talnoToView = this.view;
        RecyclerView recyclerView2 = null;
        PagerSnapHelper snapHelper = talnoToView.snapHelper;
        // With no snap helper or no snap view, the whole update is skipped, including
        // onScrollSettled.
        View snapView = snapHelper != null ? snapHelper.findSnapView(talnoToView.horizontalLayoutManager) : null;
        if (snapView != null) {
            int snapPosition = talnoToView.horizontalLayoutManager.getPosition(snapView);
            ThumbnailCarouselAdapter thumbnailCarouselAdapter = talnoToView.indicatorAdapter;
            if (thumbnailCarouselAdapter == null) {
                thumbnailCarouselAdapter = null;
            }
            int previousPosition = thumbnailCarouselAdapter.selectedPosition;
            // Both the old and the new item are refreshed, so the old highlight is cleared and the
            // new one drawn. Nothing is refreshed when the page has not changed.
            if (previousPosition != snapPosition) {
                thumbnailCarouselAdapter.selectedPosition = snapPosition;
                thumbnailCarouselAdapter.notifyItemChanged(previousPosition);
                thumbnailCarouselAdapter.notifyItemChanged(snapPosition);
            }
            ViewGroup viewGroup = talnoToView.indicatorCarousel;
            // The strip is scrolled only when it has more children than the snap position and has
            // been laid out with a non-zero width.
            if (snapPosition < (viewGroup == null ? null : viewGroup).getChildCount()) {
                View view = talnoToView.indicatorCarousel;
                if ((view == null ? null : view).getWidth() > 0) {
                    View view2 = talnoToView.indicatorCarousel;
                    int width = (view2 == null ? null : view2).getWidth() / 2;
                    ViewGroup view3 = talnoToView.indicatorCarousel;
                    // For example, a strip width of 400 and a child width of 32 give 200 - (32 +
                    // 48) / 2 = 160, which is the start offset passed to
                    // scrollToPositionWithOffset.
                    int width2 = width - (((view3 == null ? null : view3).getChildAt(snapPosition).getWidth() + 48) / 2);
                    RecyclerView recyclerView3 = talnoToView.indicatorCarousel;
                    if (recyclerView3 != null) {
                        recyclerView2 = recyclerView3;
                    }
                    ((LinearLayoutManager) recyclerView2.getLayoutManager()).scrollToPositionWithOffset(snapPosition, width2);
                }
            }
            // Runs on every onScrolled call that finds a snap view, not only when scrolling comes
            // to rest.
            this.onScrollSettled.invoke();
        }
    }
}
