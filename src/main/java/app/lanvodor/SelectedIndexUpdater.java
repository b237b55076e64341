package app.lanvodor;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miroro.glass.tempo.shared.component.lanvodor.ui.autoscroll.LanvoDorSlideIndicatorView;

/**
 * Posted by LanvoDorSnapHelper to push the first visible position into the slide indicator as its
 * selected index. It runs later than when it was posted, so it first checks that the helper's view
 * is still a LanvoDorSlideIndicatorView attached to a window; if not, it does nothing. The layout
 * manager is cast to LinearLayoutManager without a check; the helper posts this updater only for
 * that type.
 */
public final class SelectedIndexUpdater implements Runnable {

    public final LanvoDorSnapHelper snapHelper;
    public final RecyclerView.LayoutManager layoutManager;

    public SelectedIndexUpdater(LanvoDorSnapHelper lanvoDorSnapHelper, RecyclerView.LayoutManager layoutManager) {
        this.snapHelper = lanvoDorSnapHelper;
        this.layoutManager = layoutManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Integer index;
        View view = this.snapHelper.view;
        LanvoDorSlideIndicatorView lanvoDorSlideIndicatorView = view instanceof LanvoDorSlideIndicatorView ? (LanvoDorSlideIndicatorView) view : null;
        if (lanvoDorSlideIndicatorView == null || !lanvoDorSlideIndicatorView.isAttachedToWindow()) {
            return;
        }
        // Example: when position 2 is the first visible item, the indicator is set to index 2.
        int firstVisible = ((LinearLayoutManager) this.layoutManager).findFirstVisibleItemPosition();
        boolean isValidIndex = false;
        // -1 means no visible item.
        if (firstVisible != -1) {
            isValidIndex = true;
        }
        if (isValidIndex) {
            index = Integer.valueOf(firstVisible);
        } else {
            index = null;
        }
        // Null here means no item was visible, so the indicator keeps its current index.
        if (index != null) {
            int intValue = index.intValue();
            View view2 = this.snapHelper.view;
            LanvoDorSlideIndicatorView lanvoDorSlideIndicatorView2 = view2 instanceof LanvoDorSlideIndicatorView ? (LanvoDorSlideIndicatorView) view2 : null;
            if (lanvoDorSlideIndicatorView2 != null) {
                lanvoDorSlideIndicatorView2.setSelectedIndex(intValue);
            }
        }
    }
}
