/*
 * Runs a callback when a view becomes visible enough, waiting for layout or scrolling first when
 * needed. On attach it checks at once if the view is laid out, and otherwise defers the check
 * through OnLayoutChangeOnce stored under layout_tag. A failed check hooks scroll listeners onto
 * the nearest horizontal and vertical scrollable parents, which re-run the check on scroll. Detach
 * removes those hooks, along with the attach listener when no wait was pending.
 */
package viewutil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.miroro.android.seller.R;
import java.lang.ref.WeakReference;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;

public final class ViewVisibilityTracker implements View.OnAttachStateChangeListener {
    public final View view;
    public final float visibleFractionX;
    public final float visibleFractionY;
    public final ViewCleanupAction onVisible;

    public ViewVisibilityTracker(ViewGroup viewGroup, Function1 callback) {
        this.view = viewGroup;
        this.visibleFractionX = 1.0F;
        this.visibleFractionY = 1.0F;
        this.onVisible = new ViewCleanupAction(viewGroup, callback);
    }

    // Fires the callback when the view is visible enough, otherwise waits for its scroll containers to move.
    public final void checkVisibility() {
        if (KeyboardHelper.isMostlyVisible(this.view, this.visibleFractionX, this.visibleFractionY)) {
            this.onVisible.invoke();
        } else {
            // Each parent is registered under its own tag id, so both hooks can exist at once and
            // be cleared separately.
            attachScrollListener(R.id.reset_helper, KeyboardHelper.findHorizontalScrollableParent(this.view));
            attachScrollListener(R.id.reset_helper_2, KeyboardHelper.findVerticalScrollableParent(this.view));
        }
    }

    /**
     * Only ScrollView and RecyclerView parents get a listener; any other value, null included,
     * leaves neither a hook nor a tag.
     */
    public final void attachScrollListener(int i, View view) {
        float fractionY = this.visibleFractionY;
        float fractionX = this.visibleFractionX;
        View target = this.view;
        if (view instanceof ScrollView) {
            ScrollThresholdListener scrollListener = new ScrollThresholdListener(this, target, fractionX, fractionY);
            // The tag pairs a weak reference to the container with its listener, so the hook can
            // be found later without the view keeping the container alive; a ScrollView entry
            // records no listener.
            target.setTag(i, TuplesKt.to(new WeakReference<>(view), null));
            ((ScrollView) view).setOnScrollChangeListener(scrollListener);
        } else if (view instanceof RecyclerView) {
            // RecyclerView keeps a list of scroll listeners, so this one is added and also kept in
            // the tag for later removal; the fractions and the target are captured as they stand
            // now.
            RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (KeyboardHelper.isMostlyVisible(target, fractionX, fractionY)) {
                        ViewVisibilityTracker.this.onVisible.invoke();
                    }
                }
            };
            target.setTag(i, TuplesKt.to(new WeakReference<>(view), scrollListener));
            ((RecyclerView) view).addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        View target = this.view;
        // While a layout is pending the view's bounds can still change, so the check is deferred
        // until the next layout.
        if (!target.isLayoutRequested()) {
            checkVisibility();
            return;
        }
        OnLayoutChangeOnce onLayoutChangeOnce = new OnLayoutChangeOnce(this, target);
        target.setTag(R.id.layout_tag, onLayoutChangeOnce);
        target.addOnLayoutChangeListener(onLayoutChangeOnce);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        View target = this.view;
        Object tag = target.getTag(R.id.layout_tag);
        // The attach listener is removed only when no layout or scroll wait was pending. This test
        // runs before those hooks are cleared below, so a view detached mid-wait keeps its attach
        // listener and re-checks on the next attach.
        if (tag == null && target.getTag(R.id.reset_helper) == null && target.getTag(R.id.reset_helper_2) == null) {
            Object attachTag = target.getTag(R.id.attach_tag);
            View.OnAttachStateChangeListener onAttachStateChangeListener = null;
            if (attachTag instanceof View.OnAttachStateChangeListener) {
                onAttachStateChangeListener = (View.OnAttachStateChangeListener) attachTag;
            }
            if (onAttachStateChangeListener != null) {
                target.removeOnAttachStateChangeListener(onAttachStateChangeListener);
                target.setTag(R.id.attach_tag, null);
            }
        }
        Object layoutTag = target.getTag(R.id.layout_tag);
        View.OnLayoutChangeListener onLayoutChangeListener = null;
        if (layoutTag instanceof View.OnLayoutChangeListener) {
            onLayoutChangeListener = (View.OnLayoutChangeListener) layoutTag;
        }
        if (onLayoutChangeListener != null) {
            target.removeOnLayoutChangeListener(onLayoutChangeListener);
            target.setTag(R.id.layout_tag, null);
        }
        KeyboardHelper.clearScrollListener(R.id.reset_helper, target);
        KeyboardHelper.clearScrollListener(R.id.reset_helper_2, target);
    }

}
