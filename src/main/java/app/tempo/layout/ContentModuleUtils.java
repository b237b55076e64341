/*
 * Helpers that look through ContentModule wrappers. A RewardModel supplies its inner module, data
 * map and key. A ViewContract supplies its view state through unwrap, but getData and getKey call
 * unsupported on it. Any other module gets an empty map and a null key. findRecyclerView searches
 * a view tree for the first RecyclerView it meets.
 */
package app.tempo.layout;

import marker2.ContentModule;
import app.ui.mvp.ViewContract;
import text.RewardModel;
import app.view.ViewChildIterator;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class ContentModuleUtils {
    public static final ContentModule unwrap(ContentModule contentModule) {
        ContentModule result = contentModule;
        // Only one layer is removed: a RewardModel wrapping another RewardModel comes back still
        // wrapped.
        if (contentModule instanceof RewardModel) {
            result = ((RewardModel) contentModule).getModule();
        } else if (contentModule instanceof ViewContract) {
            result = ((ViewContract) contentModule).getViewState();
        }
        return result;
    }

    public static final Map<String, Object> getData(ContentModule contentModule) {
        if (contentModule instanceof RewardModel) {
            return ((RewardModel) contentModule).data;
        }
        if (contentModule instanceof ViewContract) {
            // unsupported() never returns normally
            ((ViewContract) contentModule).unsupported();
            throw null;
        }
        // Modules that are neither RewardModel nor ViewContract carry no data, so an empty map is
        // returned.
        return MapsKt.emptyMap();
    }

    public static final String getKey(ContentModule contentModule) {
        if (contentModule instanceof RewardModel) {
            return ((RewardModel) contentModule).getKey();
        }
        if (contentModule instanceof ViewContract) {
            // unsupported() never returns normally
            ((ViewContract) contentModule).unsupported();
            throw null;
        }
        // null means the module has no key.
        return null;
    }

    /**
     * The view itself is checked first, so a RecyclerView root is returned without searching its
     * children. A non-ViewGroup that is not a RecyclerView yields null. The search is depth-first
     * and children are tried in order, so a RecyclerView nested inside another one is never
     * returned.
     */
    public static final RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        ViewGroup viewGroup = view instanceof ViewGroup ? (ViewGroup) view : null;
        if (viewGroup == null) {
            return null;
        }
        // depth-first search through the child views
        Iterator iterator = new ViewChildIterator(viewGroup);
        while (iterator.hasNext()) {
            RecyclerView found = findRecyclerView((View) iterator.next());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
