/*
 * Handles a toolbar click in two steps. It first runs every queued ClickHandler, then the
 * toolbar's close listener if one is set.
 */
package app.ui.view;

import android.view.View;

import java.util.Iterator;

import living.design.bottomsheet.BaseSheetToolbar;

public final class ToolbarClickListener implements View.OnClickListener {
    public final BaseSheetToolbar toolbar;

    public ToolbarClickListener(BaseSheetToolbar baseSheetToolbar) {
        this.toolbar = baseSheetToolbar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseSheetToolbar baseSheetToolbar = this.toolbar;
        // The descending iterator visits the queue from the last entry back to the first.
        Iterator<ClickHandler> descendingIterator = baseSheetToolbar.getStateHelper().entries.descendingIterator();
        while (descendingIterator.hasNext()) {
            descendingIterator.next().listener.invoke(view);
        }
        View.OnClickListener onClickListener = baseSheetToolbar.getCloseClickListener();
        if (onClickListener != null) {
            // The close listener receives the binding's close button, not the view that was
            // clicked.
            onClickListener.onClick(baseSheetToolbar.getBinding().closeButton);
        }
    }
}
