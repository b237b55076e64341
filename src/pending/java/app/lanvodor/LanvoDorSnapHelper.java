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

    /**
     * Returns the horizontal offset needed to align the target's start with the left padding; the
     * vertical offset is always 0.
     */
    @Override
    public final int[] b(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] distances = new int[2];
        // Only horizontally scrolling layouts get an offset; otherwise both entries stay 0.
        if (layoutManager.o()) {
            if (this.helper == null) {
                this.helper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            OrientationHelper orientationHelper = this.helper;
            if (orientationHelper != null) {
                distances[0] = orientationHelper.e(targetView) - orientationHelper.a.getPaddingLeft();
            }
        } else {
            distances[0] = 0;
        }
        return distances;
    }

    /**
     * Picks the first visible item as the snap target, or the next one once it is mostly scrolled
     * out; returns null when none applies.
     */
    @Override
    public final View d(RecyclerView.LayoutManager layoutManager) {
        View view = null;
        if ((layoutManager instanceof LinearLayoutManager) && layoutManager.o()) {
            if (this.helper == null) {
                this.helper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            OrientationHelper orientationHelper = this.helper;
            if (orientationHelper != null) {
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisible = linearLayoutManager.Z0();
                    // When the last item is already visible, no snap view is chosen, so the list
                    // can rest at its end.
                    boolean isLastVisible = linearLayoutManager.a1() == linearLayoutManager.N() - 1;
                    if (firstVisible != -1 && !isLastVisible) {
                        view = layoutManager.B(firstVisible);
                        // Snap to the next item once less than half of the first one is visible
                        if (orientationHelper.b(view) < orientationHelper.c(view) / 2 || orientationHelper.b(view) <= 0) {
                            view = layoutManager.B(firstVisible + 1);
                        }
                    }
                } else {
                    view = super.d(layoutManager);
                }
                View indicatorView = this.view;
                if (indicatorView != null) {
                    // The indicator is refreshed on a later frame, even when no snap target was
                    // found.
                    indicatorView.post(new SelectedIndexUpdater(this, layoutManager));
                }
            }
        }
        return view;
    }
}
