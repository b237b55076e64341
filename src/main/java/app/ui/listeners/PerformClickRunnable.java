/*
 * Runnable that clicks the layout's actionView, then jumps its drawables to their current state so
 * that no state-change animation plays.
 */
package app.ui.listeners;

import living.design.widget.textfield.TextInputLayout;

public final class PerformClickRunnable implements Runnable {

    public final TextInputLayout layout;

    public PerformClickRunnable(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public final void run() {
        TextInputLayout textInputLayout = this.layout;
        textInputLayout.actionView.performClick();
        textInputLayout.actionView.jumpDrawablesToCurrentState();
    }
}
