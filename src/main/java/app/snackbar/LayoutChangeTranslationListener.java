/*
 * Keeps a callout aligned with a view that moves, adding the change in the view's left and top
 * edges to the callout's translation; a size change alone leaves it in place.
 */
package app.snackbar;

import android.view.View;

import living.design.widget.RecyclerViewCallout;

public final class LayoutChangeTranslationListener implements View.OnLayoutChangeListener {
    public final RecyclerViewCallout callout;

    public LayoutChangeTranslationListener(RecyclerViewCallout recyclerViewCallout) {
        this.callout = recyclerViewCallout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        RecyclerViewCallout callout = this.callout;
        // Example: top goes from 100 to 140, so translationY grows by 40.
        callout.setTranslationY(callout.getTranslationY() + ((float) (top - oldTop)));
        callout.setTranslationX(callout.getTranslationX() + ((float) (left - oldLeft)));
    }
}
