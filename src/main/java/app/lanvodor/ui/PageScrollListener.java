/*
 * Scroll listener for a looping carousel. When a drag starts it calls onEndReached. On each scroll
 * it jumps from an end copy back to the matching real page. It then finds the first visible item
 * showing more than half its width, and while touch exploration is on it sends that item a focus
 * event so screen readers follow the swipe.
 */
package app.lanvodor.ui;

import viewutil.ContextExtensions;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageScrollListener extends RecyclerView.OnScrollListener {
    public final Context context;
    public final Function0<Unit> onEndReached;
    
    public PageScrollListener(Context context, Function0<Unit> onEndReached) {
        this.context = context;
        this.onEndReached = onEndReached;
    }
    
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the callback fires when the user
        // starts dragging, not when scrolling settles.
        if (newState == 1) {
            this.onEndReached.invoke();
        }
    }
    
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Object pagerAdapter = recyclerView.getAdapter();
        ListAdapter snapPagerAdapter;
        // With any other adapter type the method does nothing, since it needs the list size.
        if (pagerAdapter instanceof ListAdapter) {
            snapPagerAdapter = (ListAdapter)pagerAdapter;
        } else {
            snapPagerAdapter = null;
        }
        
        if (snapPagerAdapter != null) {
            // With fewer than two entries there is no loop to wrap and nothing to announce.
            if (snapPagerAdapter.getCurrentList().size() < 2) {
                return;
            }
            
            RecyclerView.LayoutManager linearLayoutManager;
            linearLayoutManager = recyclerView.getLayoutManager();
            LinearLayoutManager lm;
            if (linearLayoutManager instanceof LinearLayoutManager) {
                lm = (LinearLayoutManager) linearLayoutManager;
            } else {
                lm = null;
            }
            
            if (lm != null) {
                LinearLayoutManager layoutManager = lm;
                int firstIndex;
                // Example with 5 entries: a first visible position of 4 is divisible by 4 (the
                // size minus 1), so the list jumps to 1, the first real page; a first visible
                // position of 0 jumps to 3, the last real page.
                firstIndex = layoutManager.findFirstVisibleItemPosition();
                // Wrap around at the ends of the looping carousel
                if (firstIndex > 0 && firstIndex % (snapPagerAdapter.getCurrentList().size() - 1) == 0) {
                    recyclerView.scrollToPosition(1);
                } else if (firstIndex == 0) {
                    recyclerView.scrollToPosition(snapPagerAdapter.getCurrentList().size() - 2);
                }
                
                Rect parentRect = new Rect();
                int firstVisibleIndex;
                firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();
                
                for (int lastVisibleIndex = layoutManager.findLastVisibleItemPosition(); firstVisibleIndex <= lastVisibleIndex; ++firstVisibleIndex) {
                    View firstVisibleView;
                    firstVisibleView = layoutManager.findViewByPosition(firstVisibleIndex);
                    if (firstVisibleView != null && firstVisibleView.getHeight() > 0
                            && firstVisibleView.getGlobalVisibleRect(parentRect)) {
                        // Example: a 1000px-wide page with 600px on screen qualifies, while one
                        // with 400px does not.
                        if (parentRect.width() > firstVisibleView.getWidth() / 2.0F) {
                            if (ContextExtensions.isTouchExplorationEnabled(this.context) && !firstVisibleView.isAccessibilityFocused()) {
                                // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED; it is skipped when
                                // the view already has accessibility focus, so repeated scroll
                                // callbacks do not resend it.
                                firstVisibleView.sendAccessibilityEvent(8);
                            }
                            
                            // Stops at the first qualifying page, so each scroll callback reaches
                            // at most one view.
                            return;
                        }
                    }
                    
                    if (firstVisibleIndex == lastVisibleIndex) {
                        return;
                    }
                }
            }
        }
    }
}
