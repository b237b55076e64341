/*
 * Handles a tap on a recent-search delete icon by passing the string at the stored position, read
 * from the adapter's items at click time, to the adapter's delete listener.
 */
package app.draneto;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RecentSearchDeleteListener implements View.OnClickListener {

    public final RecentSearchAdapter adapter;
    public final int position;

    public RecentSearchDeleteListener(RecentSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Function1 deleteClickListener = adapter.deleteClickListener;
        List list = adapter.items;
        deleteClickListener.invoke(list.get(position));
    }
}
