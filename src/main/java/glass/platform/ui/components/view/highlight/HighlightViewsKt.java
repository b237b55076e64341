/*
 * Helpers for showing highlights on views inside RecyclerViews. findAncestor climbs the parent
 * chain to the nearest view of a given class. findHolderChain uses it to collect the ViewHolders
 * of nested lists around a view. showWhenReady creates the highlight only when the host item, the
 * anchor and a last-item tag all pass their checks.
 */
package glass.platform.ui.components.view.highlight;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import glass.platform.R;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import util.BooleanExtKt;

import viewutil.KeyboardHelper;

public final class HighlightViewsKt {
    // Holders of all enclosing lists, outermost first; null when the view is in no list item.
    public static final List<RecyclerView.ViewHolder> findHolderChain(View view) {
        // The search includes the view itself, so a RecyclerView passed in is its own match.
        RecyclerView recyclerView = (RecyclerView) findAncestor(view, Reflection.getOrCreateKotlinClass(RecyclerView.class));
        if (recyclerView != null) {
            View itemView = recyclerView.findContainingItemView(view);
            // findContainingItemView returns null when the view is not inside one of the list's
            // direct children, and the method then returns null.
            RecyclerView.ViewHolder holder = itemView != null ? recyclerView.getChildViewHolder(itemView) : null;
            if (holder != null) {
                View parentView = null;
                ViewParent parent = recyclerView.getParent();
                if (parent instanceof View) {
                    parentView = (View) parent;
                }
                if (parentView != null) {
                    // Recursing from the list's parent puts outer holders first: a view in an
                    // inner list inside an outer item yields [outerHolder, innerHolder].
                    List<RecyclerView.ViewHolder> parentChain = findHolderChain(parentView);
                    if (parentChain != null) {
                        List<RecyclerView.ViewHolder> plus = CollectionsKt.plus((Collection) parentChain, holder);
                        if (plus != null) {
                            return plus;
                        }
                    }
                }
                // If no outer list holds this RecyclerView, the chain is this holder alone.
                return CollectionsKt.listOf(holder);
            }
        }
        return null;
    }

    /**
     * All three checks must pass before the highlight is created; otherwise the method returns
     * without creating it.
     */
    public static final void showWhenReady(RecyclerView $this$showWhenReady, final Highlight.HighlightConfig config, int hostPos) {
        Boolean hostPartiallyVisible = null;
        // This is null when no holder is bound at hostPos, and then ready stays false.
        RecyclerView.ViewHolder holder = $this$showWhenReady.findViewHolderForAdapterPosition(hostPos);
        View view = holder != null ? holder.itemView : null;
        Boolean anchorMostlyVisible = null;
        RecyclerView.LayoutManager layoutManager;
        if (view != null && (layoutManager = $this$showWhenReady.getLayoutManager()) != null) {
            // With completelyVisible false and acceptEndPointInclusion true, any visible part of
            // the item counts.
            hostPartiallyVisible = Boolean.valueOf(layoutManager.isViewPartiallyVisible(view, false, true));
        }
        boolean ready = BooleanExtKt.orFalse(hostPartiallyVisible);
        View anchorView = config.getAnchorView();
        if (anchorView != null) {
            anchorMostlyVisible = Boolean.valueOf(KeyboardHelper.isMostlyVisible(anchorView, 1.0f, 1.0f));
        }
        // A missing anchor view counts as not visible.
        boolean isAnchorVisible = BooleanExtKt.orFalse(anchorMostlyVisible);
        // Only a Boolean stored under highlight_overflow_last_item_found counts; a missing tag or
        // one of another type reads as false.
        Object tag = $this$showWhenReady.getTag(R.id.highlight_overflow_last_item_found);
        if (!(tag instanceof Boolean)) {
            tag = null;
        }
        boolean foundLastItem = BooleanExtKt.orFalse((Boolean) tag);
        if (ready && isAnchorVisible && foundLastItem) {
            Highlight.HighlightFactory.create(config);
        }
    }

    public static final <T extends View> T findAncestor(View $this$findAncestor, KClass<T> type) {
        View t;
        // isInstance also matches subclasses, and the starting view is checked before its parents.
        if (type.isInstance($this$findAncestor)) {
            t = $this$findAncestor;
        } else {
            ViewParent parent = $this$findAncestor.getParent();
            View it = parent instanceof View ? (View) parent : null;
            // The climb stops with null at the first parent that is not a View.
            t = it != null ? findAncestor(it, type) : null;
        }
        if (t != null) {
            return (T) t;
        }
        return null;
    }
}
