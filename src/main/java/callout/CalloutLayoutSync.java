/*
 * Keeps a callout moving with the view it listens to: each layout change adds the shift of that
 * view's top and left edges to the callout's translation.
 */
package callout;

import android.view.View;

import living.design.themed.callout.RecyclerViewCallout;

public final class CalloutLayoutSync implements View.OnLayoutChangeListener {

  public final RecyclerViewCallout callout;

  public CalloutLayoutSync(RecyclerViewCallout callout) {
    this.callout = callout;
  }

  @Override
  public final void onLayoutChange(View v, int newLeft, int newTop, int newRight, int newBottom,
                             int oldLeft, int oldTop, int oldRight, int oldBottom) {
    int ignored = RecyclerViewCallout.NO_POSITION;

    // Example: if the top moves from 100 to 140, translationY grows by 40; a position that does
    // not change adds nothing.
    callout.setTranslationY(callout.getTranslationY() + (newTop - oldTop));
    callout.setTranslationX(callout.getTranslationX() + (newLeft - oldLeft));
  }

}
