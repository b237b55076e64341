/*
 * Item click listener for a Select: on each selection it passes the Select's current edit text,
 * read at click time, and the clicked position to the callback. The view and id are ignored.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function2;

import living.design.widget.textfield.Select;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final Function2 callback;
    public final Select selectView;

    public ItemClickListener(Function2 function2, Select selectView) {
        this.callback = function2;
        this.selectView = selectView;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        callback.invoke(selectView.getEditText().getText().toString(), Integer.valueOf(position));
    }
}
