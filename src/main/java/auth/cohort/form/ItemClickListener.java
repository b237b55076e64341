/*
 * Click handler bound to one item: on each click it looks up the adapter's current item-click
 * callback and passes it that item.
 */
package auth.cohort.form;

import app.assist.MetaDataValues;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final OptionListAdapter adapter;
    public final MetaDataValues item;

    public ItemClickListener(OptionListAdapter adapter, MetaDataValues item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.getOnItemClick().invoke(item);
    }
}
