/*
 * Click handler for the call to action on the fourth overlay. It reads overlays entry 3. When the
 * call to action, its click-through and that click-through's value are all non-null, it passes the
 * state, the value and the CTA title to the view's overlay-link callback; otherwise the click does
 * nothing.
 */
package app.lanvodor.ui;

import android.view.View;

import com.miroro.glass.tempo.shared.component.lanvodor.ui.view.LanvoDorView;
import com.miroro.glass.tempo.shared.component.lanvodor.viewstate.LanvoDorViewState;
import com.miroro.glass.tempo.shared.model.support.CallToAction;
import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough;

public final class LanvoDorFourthCtaClickListener implements View.OnClickListener {
   public final LanvoDorView view;
   
   public final LanvoDorViewState viewState;
   
  public LanvoDorFourthCtaClickListener(LanvoDorView view, LanvoDorViewState viewState) {
      this.viewState = viewState;
      this.view = view;
   }

  @Override
  public final void onClick(View it) {
      LanvoDorViewState viewState = this.viewState;
      // Needs at least four overlays, because get(3) indexes the list directly.
      CallToAction callToAction = viewState.overlays.get(3).callToAction;
      if(callToAction != null) {
         ClickThrough clickThrough = callToAction.getClickThrough();
         if(clickThrough != null) {
            String value = clickThrough.getValue();
            if(value != null) {
               this.view.onLanvoDorOverlayLinkClick.invoke(viewState, value, callToAction.getTitle());
            }
         }
      }
   }
}
