/*
 * Runnable meant to be posted so that focus and the onscreen keyboard arrive together for one
 * layout.
 */
package app.seller.util;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewutil.KeyboardHelper;

/**
 * Requests focus on the view and shows the onscreen keyboard.
 */
public final class ShowKeyboardRunnable implements Runnable {

    public final View view;

    public ShowKeyboardRunnable(ConstraintLayout constraintLayout) {
        this.view = constraintLayout;
    }

    @Override
    public final void run() {
        View view = this.view;
        // Focus is requested before the keyboard is shown, so the keyboard has a focused view to
        // serve.
        view.requestFocus();
        KeyboardHelper.showKeyboard(view);
    }
}
