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
        // Focusing first lets the event report the newly focused view.
        view.requestFocus();
        // 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED
        view.sendAccessibilityEvent(8);
    }
}
