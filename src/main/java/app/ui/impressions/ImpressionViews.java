/*
 * View-tree helpers for impression tracking that read analytics tags and walk parents upward.
 * findParentRecyclerView finds the nearest enclosing RecyclerView, and getAncestorRecyclerViews
 * repeats it to collect every enclosing list, which ImpressionTracker uses to listen to outer
 * scrolls.
 */
package app.ui.impressions;

import analytics.modules.ModuleId;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Set;

import kotlin.collections.SetsKt;

import tracking.ViewImpressionTracker;

public final class ImpressionViews {
    /**
     * Checks the view itself first, then each parent in turn; returns null once the parent is not
     * a View, as at the root.
     */
    public static final ModuleId findTrackerTag(View receiver) {
        Object obj;
        Object tag = receiver.getTag(R.id.tag_analytics_tracker);
        if (tag instanceof ModuleId) {
            obj = tag;
        } else {
            obj = null;
        }
        ModuleId moduleId = (ModuleId) obj;
        if (moduleId != null) {
            return moduleId;
        }
        ViewParent viewParent = receiver.getParent();
        if (!(viewParent instanceof View)) {
            viewParent = null;
        }
        View parent = (View) viewParent;
        if (parent != null) {
            return findTrackerTag(parent);
        }
        return null;
    }

    /**
     * Starts from the parent, so a RecyclerView receiver is never returned for itself.
     */
    public static final RecyclerView findParentRecyclerView(View receiver) {
        Object parent = receiver.getParent();
        if (!(parent instanceof RecyclerView)) {
            parent = null;
        }
        RecyclerView recyclerView = (RecyclerView) parent;
        if (recyclerView != null) {
            return recyclerView;
        }
        ViewParent viewParent = receiver.getParent();
        if (!(viewParent instanceof View)) {
            viewParent = null;
        }
        View parent2 = (View) viewParent;
        if (parent2 != null) {
            return findParentRecyclerView(parent2);
        }
        return null;
    }

    public static final <T> ViewImpressionTracker<T> getImpressionTracker(View receiver) {
        Object tag = receiver.getTag(R.id.impression_view_tracker);
        if (!(tag instanceof ViewImpressionTracker)) {
            tag = null;
        }
        return (ViewImpressionTracker) tag;
    }

    /**
     * Recurses outward and adds each list after its own ancestors: for V inside list B inside list
     * A, the result is {A, B}, outermost first, and the receiver is not included.
     */
    public static final Set<RecyclerView> getAncestorRecyclerViews(View receiver) {
        Set it;
        RecyclerView recyclerView = findParentRecyclerView(receiver);
        if (recyclerView != null && (it = SetsKt.plus(getAncestorRecyclerViews(recyclerView), recyclerView)) != null) {
            return it;
        }
        return SetsKt.emptySet();
    }
}
