/*
 * Runnable that requests a layout pass on the layout's contentView when it runs; it does nothing
 * if contentView is null at that moment.
 */
package app.ui.listeners;

import android.view.View;

import living.design.widget.textfield.TextInputLayout;

public final class RequestLayoutRunnable implements Runnable {

    public final TextInputLayout layout;

    public RequestLayoutRunnable(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public final void run() {
        View view = this.layout.contentView;
        if (view != null) {
            view.requestLayout();
        }
    }
}
