package app.snackbar;

import android.view.View;

import living.design.widget.RecyclerViewCallout;

/**
 * Shifts the callout by the old scroll offsets on each scroll change.
 */
public final class ScrollTranslationListener implements View.OnScrollChangeListener {
    public final RecyclerViewCallout callout;

    public ScrollTranslationListener(RecyclerViewCallout recyclerViewCallout) {
        this.callout = recyclerViewCallout;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        RecyclerViewCallout callout = this.callout;
        // Adds oldScrollY, not the delta, so translation accumulates across events.
        callout.setTranslationY(callout.getTranslationY() + ((float) oldScrollY));
        callout.setTranslationX(callout.getTranslationX() + ((float) oldScrollX));
    }
}
