/*
 * Flips the collapse/expand text view's expanded state on click and then passes the clicked view
 * to its onToggle callback, without moving focus.
 */
package app.listeners;

import android.view.View;

import com.miroro.glass.ui.shared.CollapseExpandTextView;

public final class CollapseExpandToggleListener implements View.OnClickListener {
    public final CollapseExpandTextView view;

    public CollapseExpandToggleListener(CollapseExpandTextView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.setExpanded(!this.view.expanded);
        this.view.onToggle.invoke(view);
    }
}
