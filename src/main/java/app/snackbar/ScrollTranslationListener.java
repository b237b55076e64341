package app.snackbar;

import android.view.View;

import living.design.widget.RecyclerViewCallout;

/**
 * Shifts the callout by the scroll delta on each scroll change.
 */
public final class ScrollTranslationListener implements View.OnScrollChangeListener {
    public final RecyclerViewCallout callout;

    public ScrollTranslationListener(RecyclerViewCallout recyclerViewCallout) {
        this.callout = recyclerViewCallout;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        RecyclerViewCallout callout = this.callout;
        // Adds the scroll delta so the callout follows its host.
        callout.setTranslationY(callout.getTranslationY() + ((float) (oldScrollY - scrollY)));
        callout.setTranslationX(callout.getTranslationX() + ((float) (oldScrollX - scrollX)));
    }
}
