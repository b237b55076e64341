package tempo.render;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


/**
 * Collects vertical scroll distance and reports one overall direction per gesture, not one per
 * frame.
 */
public final class ScrollDirectionListener extends RecyclerView.OnScrollListener {

    public final Function1<ScrollDirection, Unit> callback;
    public int accumulatedDy;

    public ScrollDirection direction;

    public ScrollDirectionListener(Function1<ScrollDirection, Unit> callback) {
        this.callback = callback;
        this.direction = ScrollDirection.NONE;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Deltas add up until they are reported. For example, dy of 10, -4 and 3 gives 9, which
        // reports UP; a total of 0 reports NONE.
        int total = this.accumulatedDy + dy;
        this.accumulatedDy = total;
        // A positive total maps to UP and a negative total to DOWN.
        this.direction = total > 0 ? ScrollDirection.UP : total < 0 ? ScrollDirection.DOWN : ScrollDirection.NONE;
        // Report only once scrolling is idle or settling, then start a new accumulation.
        if (recyclerView.getScrollState() == 0 || recyclerView.getScrollState() == 2) {
            this.callback.invoke(this.direction);
            this.accumulatedDy = 0;
        }
    }
}
