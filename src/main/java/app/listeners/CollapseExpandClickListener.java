/*
 * Flips the collapse/expand text view on click, moves focus to its toggle button only when the new
 * state is expanded, and then reports the click through the view's onToggle callback.
 */
package app.listeners;

import android.view.View;

import com.miroro.glass.ui.shared.CollapseExpandTextView;

import viewutil.KeyboardHelper;

public final class CollapseExpandClickListener implements View.OnClickListener {
    public final CollapseExpandTextView view;

    public CollapseExpandClickListener(CollapseExpandTextView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.setExpanded(!this.view.expanded);
        // The flag is read after setExpanded, so this tests the new state: a click that collapses
        // the view leaves focus where it is.
        if (this.view.expanded) {
            KeyboardHelper.requestFocus(this.view.toggleButton);
        }
        this.view.onToggle.invoke(view);
    }
}
