package viewutil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.miroro.android.seller.R;
import java.lang.ref.WeakReference;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Runs onVisible once the view group is fully on screen. While the group is attached it checks
 * again after every layout of the group and every scroll of its nearest horizontally and
 * vertically scrollable parents; once it has run, every listener it set is removed. The listeners
 * sit in the tags that {@link KeyboardHelper#runWhenVisible} clears: attach (2131363837), layout
 * (2131363839) and the two scroll pairs (2131363838 horizontal, 2131363840 vertical).
 */
public final class VisibilityAttachListener implements View.OnAttachStateChangeListener {
    private static final int ATTACH_TAG = R.id.attach_tag;
    private static final int HORIZONTAL_SCROLL_TAG = R.id.reset_helper;
    private static final int LAYOUT_TAG = R.id.layout_tag;
    private static final int VERTICAL_SCROLL_TAG = R.id.reset_helper_2;

    public final ViewGroup viewGroup;
    public final Function1 onVisible;

    private final View.OnLayoutChangeListener layoutListener =
            (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> runIfVisible();

    public VisibilityAttachListener(ViewGroup viewGroup, Function1 onVisible) {
        this.viewGroup = viewGroup;
        this.onVisible = onVisible;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        viewGroup.setTag(LAYOUT_TAG, layoutListener);
        viewGroup.addOnLayoutChangeListener(layoutListener);
        watchScrolls(HORIZONTAL_SCROLL_TAG, KeyboardHelper.findHorizontalScrollableParent(viewGroup));
        watchScrolls(VERTICAL_SCROLL_TAG, KeyboardHelper.findVerticalScrollableParent(viewGroup));
        runIfVisible();
    }

    /**
     * Stops watching while detached; the attach listener stays, so a later attach watches again.
     */
    @Override
    public void onViewDetachedFromWindow(View view) {
        stopWatching();
    }

    private void watchScrolls(int key, View scrollableParent) {
        if (scrollableParent instanceof ScrollView) {
            View.OnScrollChangeListener listener =
                    (view, scrollX, scrollY, oldScrollX, oldScrollY) -> runIfVisible();
            ((ScrollView) scrollableParent).setOnScrollChangeListener(listener);
            viewGroup.setTag(key, new Pair<>(new WeakReference<>(scrollableParent), listener));
        } else if (scrollableParent instanceof RecyclerView) {
            RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    runIfVisible();
                }
            };
            ((RecyclerView) scrollableParent).addOnScrollListener(listener);
            viewGroup.setTag(key, new Pair<>(new WeakReference<>(scrollableParent), listener));
        }
    }

    private void stopWatching() {
        viewGroup.removeOnLayoutChangeListener(layoutListener);
        viewGroup.setTag(LAYOUT_TAG, null);
        KeyboardHelper.clearScrollListener(HORIZONTAL_SCROLL_TAG, viewGroup);
        KeyboardHelper.clearScrollListener(VERTICAL_SCROLL_TAG, viewGroup);
    }

    private void runIfVisible() {
        if (viewGroup.getTag(ATTACH_TAG) != this || !KeyboardHelper.isMostlyVisible(viewGroup, 1.0F, 1.0F)) {
            return;
        }
        stopWatching();
        viewGroup.removeOnAttachStateChangeListener(this);
        viewGroup.setTag(ATTACH_TAG, null);
        onVisible.invoke(viewGroup);
    }
}
