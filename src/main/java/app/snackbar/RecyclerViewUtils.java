/*
 * Finds the view holders that enclose a view across nested RecyclerViews. getViewHolderStack finds
 * the nearest RecyclerView with findAncestorOfType and gets the holder of the item that contains
 * the view. It then recurses from that RecyclerView's parent and appends this holder, so the list
 * runs outermost first.
 */
package app.snackbar;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class RecyclerViewUtils {
    public static final List<RecyclerView.ViewHolder> getViewHolderStack(View view) {
        View parentView;
        RecyclerView.ViewHolder holder;
        RecyclerView recyclerView = (RecyclerView) findAncestorOfType(view, Reflection.getOrCreateKotlinClass(RecyclerView.class));
        List list2 = null;
        if (recyclerView != null) {
            View itemView = recyclerView.findContainingItemView(view);
            if (itemView == null) {
                holder = null;
            } else {
                holder = recyclerView.getChildViewHolder(itemView);
            }
            // Example: a button in an inner list's item, inside an outer list's item, yields
            // [outer holder, inner holder]. Null is returned when there is no RecyclerView or no
            // containing item; with no outer holders the list holds just this one.
            if (holder != null) {
                ViewParent parent2 = recyclerView.getParent();
                if (parent2 instanceof View) {
                    parentView = (View) parent2;
                } else {
                    parentView = null;
                }
                if (parentView != null) {
                    List<RecyclerView.ViewHolder> col = getViewHolderStack(parentView);
                    if (col != null) {
                        list2 = CollectionsKt.plus((Collection) col, holder);
                        if (list2 != null) {
                            return list2;
                        }
                    }
                }
                list2 = CollectionsKt.listOf(holder);
            }
        }
        return list2;
    }

    public static final <T extends View> T findAncestorOfType(View view, KClass<T> kClass) {
        // The view itself counts as a match; the walk ends with null at a parent that is not a
        // View.
        if (!kClass.isInstance(view)) {
            ViewParent parent = view.getParent();
            View parentView = null;
            if (parent instanceof View) {
                parentView = (View) parent;
            }
            if (parentView != null) {
                return findAncestorOfType(parentView, kClass);
            }
            return null;
        }
        return (T) view;
    }
}
