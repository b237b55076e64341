/*
 * Picks its work by kind. Kind 0 hides the keyboard for the progress button's text view. Any other
 * kind hides the target progress bar with GONE, so it gives up its layout space.
 */
package app.design.glue;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import glass.platform.design.components.WcpProgressButton;

import viewutil.KeyboardHelper;

public final class ProgressButtonRunnable implements Runnable {
    public final int kind;
    public final View target;

    public ProgressButtonRunnable(View view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                KeyboardHelper.hideKeyboard(((WcpProgressButton) this.target).getTextView());
                return;
            default:
                ((ContentLoadingProgressBar) this.target).setVisibility(View.GONE);
                return;
        }
    }
}
