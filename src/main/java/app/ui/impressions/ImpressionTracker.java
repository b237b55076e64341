/*
 * Reports one analytics view event per visible module in a RecyclerView whose adapter is a
 * ModuleAdapter. Scroll listeners on the list and on every enclosing RecyclerView call
 * reportVisibleImpressions, which collects visible, not-yet-reported rows by their ModuleId tag
 * and sends them through AnalyticsDispatcher. reportedTags is the shared state: a tag is skipped
 * once recorded, until refreshImpressions clears it. If the list is not attached at construction,
 * registration waits for its first attach.
 */
package app.ui.impressions;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import analytics.modules.AnalyticsDispatcher;
import analytics.modules.ModuleId;

import app.module3.ApiRegistry;
import app.text.MiscUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntRange;

import adapter.ModuleAdapter;
import marker2.ContentModule;
import tracking.AnalyticsAdapter;
import tracking.ViewImpressionTracker;

import viewutil.ScrollListenersKt;

public final class ImpressionTracker<M> {
    public final RecyclerView recyclerView;

    /**
     * Tags handled since the last refresh; a tag is added even when no event is sent, so it is not
     * checked again.
     */
    public final LinkedHashSet<ModuleId> reportedTags;
    /**
     * location and visibleRect are scratch buffers reused by every visibility check instead of
     * allocated per row.
     */
    public final int[] location = new int[2];

    /**
     * One listener instance serves all lists, so unregisterScrollListeners can remove it by
     * identity; scrolling an outer list can also bring rows here into view.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            ImpressionTracker.this.reportVisibleImpressions();
        }
    };
    public final Rect visibleRect = new Rect();

    public ImpressionTracker(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.reportedTags = new LinkedHashSet<>();
        if (ViewCompat.isAttachedToWindow(recyclerView)) {
            registerScrollListeners();
        } else {
            recyclerView.addOnAttachStateChangeListener(new ActionOnAttach(recyclerView, this));
        }
    }

    public final void registerScrollListeners() {
        Iterator<RecyclerView> it = ImpressionViews.getAncestorRecyclerViews(this.recyclerView).iterator();
        while (it.hasNext()) {
            ScrollListenersKt.addScrollListenerOnce(it.next(), R.id.tag_has_impression_scroll_listener, this.scrollListener);
        }
        // The list's own listener goes on after its ancestors', each through addScrollListenerOnce
        // with the same tag id.
        ScrollListenersKt.addScrollListenerOnce(this.recyclerView, R.id.tag_has_impression_scroll_listener, this.scrollListener);
    }

    public final void unregisterScrollListeners() {
        Iterator<RecyclerView> it = ImpressionViews.getAncestorRecyclerViews(this.recyclerView).iterator();
        while (it.hasNext()) {
            RecyclerView recyclerView = it.next();
            // The tag under the id that registerScrollListeners passes is set to false alongside
            // removing the listener.
            recyclerView.setTag(R.id.tag_has_impression_scroll_listener, false);
            recyclerView.removeOnScrollListener(this.scrollListener);
        }
        this.recyclerView.setTag(R.id.tag_has_impression_scroll_listener, false);
        this.recyclerView.removeOnScrollListener(this.scrollListener);
    }

    public final void refreshImpressions() {
        // Clearing first lets every visible module be reported again; afterwards each visible
        // row's own ViewImpressionTracker is reset too.
        this.reportedTags.clear();
        reportVisibleImpressions();
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager != null) {
            // Only a LinearLayoutManager gives the visible range; with other layout managers the
            // per-row resets are skipped.
            IntIterator it = new IntRange(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition()).iterator();
            while (it.hasNext()) {
                int adapterPosition = it.nextInt();
                RecyclerView.ViewHolder it2 = this.recyclerView.findViewHolderForLayoutPosition(adapterPosition);
                View view = it2 != null ? it2.itemView : null;
                if (view != null) {
                    ViewImpressionTracker tracker = ImpressionViews.getImpressionTracker(view);
                    if (tracker != null) {
                        tracker.reset();
                    }
                }
            }
        }
    }

    public final void reportVisibleImpressions() {
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        ModuleAdapter moduleAdapter = adapter instanceof ModuleAdapter ? (ModuleAdapter) adapter : null;
        // Without a ModuleAdapter there are no items to look up, so nothing is reported.
        if (moduleAdapter == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        Map itemAtPosition;
        if (linearLayoutManager == null) {
            // Non-linear layout managers give an empty map, so no event is sent.
            itemAtPosition = MapsKt.emptyMap();
        } else {
            itemAtPosition = new LinkedHashMap<>();
            IntIterator it = new IntRange(linearLayoutManager.findFirstVisibleItemPosition(), linearLayoutManager.findLastVisibleItemPosition()).iterator();
            while (it.hasNext()) {
                RecyclerView.ViewHolder holder = this.recyclerView.findViewHolderForLayoutPosition(it.nextInt());
                Pair pair;
                if (holder != null) {
                    // The binding adapter position indexes getItems; getOrNull turns an
                    // out-of-range position such as -1 into null, which drops the row.
                    int position = holder.getBindingAdapterPosition();
                    View container = holder.itemView;
                    Object tagValue = container.getTag(R.id.tag_analytics_tracker);
                    ModuleId tag = tagValue instanceof ModuleId ? (ModuleId) tagValue : null;
                    Object item;
                    // Only items not yet reported and visible on screen are collected
                    if (CollectionsKt.contains(this.reportedTags, tag) || !MiscUtils.isPointVisibleOnScreen(container, this.visibleRect, this.location, 0.05d)) {
                        item = null;
                    } else {
                        item = CollectionsKt.getOrNull(moduleAdapter.getItems(), position);
                    }
                    pair = TuplesKt.to(tag, item);
                } else {
                    pair = TuplesKt.to(null, null);
                }
                ModuleId tag = (ModuleId) pair.component1();
                Object item = pair.component2();
                // Both parts must be present, so a row without a ModuleId tag or with a skipped
                // item adds nothing; rows sharing a tag collapse into one entry, the later item
                // replacing the earlier.
                if (tag != null && item != null) {
                    itemAtPosition.put(tag, item);
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) itemAtPosition.entrySet()) {
            ModuleId key = (ModuleId) entry.getKey();
            Object value = entry.getValue();
            // The tag is recorded before the tracker check, so a module with no tracker or with
            // its event already sent is not retried until refreshImpressions.
            this.reportedTags.add(key);
            // Items are cast to ContentModule, so every ModuleAdapter item that reaches here must
            // be one.
            AnalyticsAdapter.ModuleViewTracker delegate = moduleAdapter.trackerFor((ContentModule) value);
            if (delegate != null && !delegate.isViewEventSent((ContentModule) value)) {
                // moduleProperties is a map; it is flattened into an array of key-value pairs for
                // the varargs trackRecyclerView call.
                Pair[] pairs = (Pair[]) ((Collection) MapsKt.toList(delegate.moduleProperties((ContentModule) value))).toArray(new Pair[0]);
                Pair[] threshold = Arrays.copyOf(pairs, pairs.length);
                ApiRegistry.getPlatformApi(AnalyticsDispatcher.class).trackRecyclerView(this.recyclerView, key, Arrays.copyOf(threshold, threshold.length));
            }
        }
    }
}
