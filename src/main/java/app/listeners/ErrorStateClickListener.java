/*
 * Handles a click in one of two ways chosen by the type code: 0 runs the error-state view's
 * secondary action, and any other value treats the group as a sheet toolbar and performs its close
 * sequence.
 */
package app.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.miroro.glass.ui.shared.GlobalErrorStateView;

import glass.platform.android.components.container.bottomsheet.BaseSheetToolbar;

import ui.bottomsheet.ViewCallbacks;

import java.util.Iterator;

public final class ErrorStateClickListener implements View.OnClickListener {
    public final int type;
    public final ViewGroup group;

    public ErrorStateClickListener(ViewGroup viewGroup, int i) {
        this.type = i;
        this.group = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((GlobalErrorStateView) this.group).secondaryAction.invoke();
                return;
            default:
                BaseSheetToolbar baseSheetToolbar = (BaseSheetToolbar) this.group;
                // Close callbacks run newest-registered first, because the registrations are
                // walked with a descending iterator.
                Iterator<ViewCallbacks> descendingIterator = baseSheetToolbar.closeEvents.activeRegistrations.descendingIterator();
                while (descendingIterator.hasNext()) {
                    descendingIterator.next().callback.invoke(view);
                }
                // The toolbar's own close listener runs last, after all registered callbacks, and
                // is given the close icon view rather than the clicked view.
                View.OnClickListener onClickListener = baseSheetToolbar.getCloseClickListener();
                if (onClickListener != null) {
                    onClickListener.onClick(baseSheetToolbar.getCloseIconView());
                    return;
                }
                return;
        }
    }
}
