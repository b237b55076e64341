/*
 * One-shot layout listener used by ViewVisibilityTracker while a view still awaits layout. On the
 * first layout change it unregisters the listener stored under layout_tag, clears that tag, and
 * asks the tracker to check visibility.
 */
package viewutil;

import android.view.View;
import com.miroro.android.seller.R;

public final class OnLayoutChangeOnce implements View.OnLayoutChangeListener {
    public final ViewVisibilityTracker owner;
    public final View view;

    public OnLayoutChangeOnce(ViewVisibilityTracker viewVisibilityTracker, View targetView) {
        this.owner = viewVisibilityTracker;
        this.view = targetView;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View targetView = this.view;
        Object tag = targetView.getTag(R.id.layout_tag);
        View.OnLayoutChangeListener onLayoutChangeListener = null;
        if (tag instanceof View.OnLayoutChangeListener) {
            onLayoutChangeListener = (View.OnLayoutChangeListener) tag;
        }
        // A cleared tag tells onViewDetachedFromWindow that no layout wait is pending.
        if (onLayoutChangeListener != null) {
            targetView.removeOnLayoutChangeListener(onLayoutChangeListener);
            targetView.setTag(R.id.layout_tag, null);
        }
        this.owner.checkVisibility();
    }
}
