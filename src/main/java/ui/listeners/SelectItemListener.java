/*
 * Bridges list item clicks to a select component: it selects the tapped row, then reports the
 * select's current text and the row position to a callback.
 */
package ui.listeners;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function2;

import living.design.themed.Select;

public final class SelectItemListener implements AdapterView.OnItemClickListener {
    public final Select select;
    public final Function2 onItemSelected;

    public SelectItemListener(Select select, Function2 onItemSelected) {
        this.select = select;
        this.onItemSelected = onItemSelected;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int i = Select.DEFAULT_ADAPTER_LAYOUT;
        this.select.setSelection(position);
        // Text is read after setSelection so the callback sees the field as it stands once the
        // selection is applied; tapping the third row reports position 2.
        String text = this.select.editText.getText().toString();
        Integer boxedPosition = Integer.valueOf(position);
        this.onItemSelected.invoke(text, boxedPosition);
    }
}
