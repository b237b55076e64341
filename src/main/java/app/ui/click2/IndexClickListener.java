/*
 * Reports the bound holder's position to a callback when its view is clicked.
 */
package app.ui.click2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import ui.binding2.BindingViewHolder;

public final class IndexClickListener implements View.OnClickListener {
    public final Function1 onIndexClick;
    public final BindingViewHolder holder;

    public IndexClickListener(Function1 function1, BindingViewHolder bindingViewHolder) {
        this.onIndexClick = function1;
        this.holder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read at click time, so the callback gets the position the holder has then; it may be
        // null and is passed on unchecked.
        Integer index = this.holder.getPositionOrNull();
        this.onIndexClick.invoke(index);
    }
}
