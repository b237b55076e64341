/*
 * Picks its work by kind. Kind 0 casts the target to a progress button and makes it announce a
 * fixed string. Any other kind casts the target to a content loading progress bar and makes it
 * visible.
 */
package app.design.glue;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.miroro.android.seller.R;
import glass.platform.design.components.WcpProgressButton;

import app.styledtext.StringsHelper;

public final class ProgressButtonAnnounceRunnable implements Runnable {
    public final int kind;
    public final View target;

    public ProgressButtonAnnounceRunnable(View view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The string is looked up on each run rather than stored at construction.
                String string2 = StringsHelper.getString(R.string.progress_button_announce_runnable_string2);
                ((WcpProgressButton) this.target).announceForAccessibility(string2);
                return;
            default:
                // If the target is not a ContentLoadingProgressBar, this cast throws
                // ClassCastException when run() executes.
                View contentLoadingProgressBar = (ContentLoadingProgressBar) this.target;
                // The start time is read but not kept.
                System.currentTimeMillis();
                contentLoadingProgressBar.setVisibility(View.VISIBLE);
                return;
        }
    }
}
