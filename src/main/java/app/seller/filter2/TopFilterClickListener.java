/*
 * Moves the top-filter selection to the clicked position and notifies the optional name and
 * position callbacks. It then logs the click with the adapter's analytics parameters plus the
 * button name.
 */
package app.seller.filter2;

import analytics.pageview.PageTracker;

import android.view.View;

import app.module3.ApiRegistry;
import trackers.AnalyticsParams;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class TopFilterClickListener implements View.OnClickListener {
    public final TopFilterAdapter adapter;
    public final int position;
    public TopFilterClickListener(TopFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TopFilterAdapter adapter = this.adapter;
        // The old row is notified before selectedIndex changes and the new row after, so both
        // re-bind against the new index; clicking the selected row notifies it twice.
        adapter.notifyItemChanged(adapter.selectedIndex);
        adapter.selectedIndex = this.position;
        adapter.notifyItemChanged(this.position);
        String name = adapter.topFilters.get(this.position).getName();
        Function1<String, Unit> onFilterNameSelected = adapter.onFilterNameSelected;
        if (onFilterNameSelected != null) {
            onFilterNameSelected.invoke(name);
        }
        Function1<Integer, Unit> onPositionSelected = adapter.onPositionSelected;
        if (onPositionSelected != null) {
            onPositionSelected.invoke(Integer.valueOf(this.position));
        }

        // This works on a mutable copy, so the adapter's shared map is not changed; any existing
        // "buttonName" entry is overwritten.
        Map<String, String> moveToMap = MapsKt.toMutableMap(adapter.analyticsParams);
        moveToMap.put("buttonName", name);
        Map params = moveToMap;

        PageTracker tracker = ApiRegistry.getPlatformApi(PageTracker.class);
        tracker.trackViewEvent(view, name, new AnalyticsParams(params));
    }
}
