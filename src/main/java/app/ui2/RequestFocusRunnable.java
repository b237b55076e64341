package app.ui2;

import android.view.View;

public final class RequestFocusRunnable implements Runnable {
    public final View view;

    public RequestFocusRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        View view = this.view;
        // A field whose screen has gone while the request waited (its view left the window) takes
        // no focus: its focus listeners would run that screen's actions on a destroyed view.
        if (!view.isAttachedToWindow()) {
            return;
        }
        // Focusing first lets the event report the newly focused view.
        view.requestFocus();
        // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED
        view.sendAccessibilityEvent(8);
    }
}
