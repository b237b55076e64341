package app.draneto;

import analytics.pageview.PageTracker;

import android.view.View;
import android.widget.TextView;

import app.module3.ApiRegistry;
import app.seller.util.RecentSearchTracker;

import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * Captures the row position at bind time; the position is read again from the adapter's list on
 * each click.
 */
public final class RecentSearchClickListener implements View.OnClickListener {

    public final RecentSearchAdapter adapter;
    public final int position;

    public RecentSearchClickListener(RecentSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = (TextView) view;
        Function3 itemClickListener = adapter.itemClickListener;
        List list = adapter.items;
        // The listener gets the clicked item, the whole list and the view, before tracking runs.
        itemClickListener.invoke(list.get(position), list, view);
        String text = textView.getText().toString();
        // Tracking uses the label's displayed text, not the list item.
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "recentSearches", new RecentSearchTracker(text));
    }
}
