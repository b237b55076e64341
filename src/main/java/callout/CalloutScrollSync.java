/*
 * Keeps a callout in step with scrolled content by moving it opposite to each change in scroll
 * offset.
 */
package callout;

import android.view.View;

import living.design.themed.callout.RecyclerViewCallout;

public final class CalloutScrollSync implements View.OnScrollChangeListener {

  public final RecyclerViewCallout callout;

  public CalloutScrollSync(RecyclerViewCallout callout) {
    this.callout = callout;
  }

  @Override
  public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    int ignored = RecyclerViewCallout.NO_POSITION;
    // Shift the callout by the change in the reported scroll offsets
    callout.setTranslationY(callout.getTranslationY() + (oldScrollY - scrollY));
    // Example: if scrollX goes from 0 to 30, translationX drops by 30, so the callout moves left
    // with the content.
    callout.setTranslationX(callout.getTranslationX() + (oldScrollX - scrollX));
  }

}
