/*
 * Click handler for the call to action on the first overlay. It reads overlays entry 0 of the
 * stored view state. Only when that overlay has a call to action whose click-through value is
 * non-null does it pass the state, that value and the CTA title to the view's overlay-link
 * callback.
 */
package app.lanvodor.ui;

import android.view.View;

import com.miroro.glass.tempo.shared.component.lanvodor.ui.view.LanvoDorView;
import com.miroro.glass.tempo.shared.component.lanvodor.viewstate.LanvoDorViewState;
import com.miroro.glass.tempo.shared.model.support.CallToAction;
import com.miroro.glass.tempo.shared.model.support.clickThrough.ClickThrough;

public final class LanvoDorFirstCtaClickListener implements View.OnClickListener {
   public final LanvoDorView view;
   
   public final LanvoDorViewState viewState;
   
  public LanvoDorFirstCtaClickListener(LanvoDorView view, LanvoDorViewState viewState) {
      this.viewState = viewState;
      this.view = view;
   }
   
  @Override
  public final void onClick(View it) {
      LanvoDorViewState viewState = this.viewState;
      // Needs at least one overlay, because get(0) indexes the list directly.
      CallToAction callToAction = viewState.overlays.get(0).callToAction;
      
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
