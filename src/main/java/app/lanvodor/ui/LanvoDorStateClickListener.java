/*
 * Click handler for the legal link. It passes the view state's legalDisclaimer to the view's
 * onLanvoDorLegalClick callback.
 */
package app.lanvodor.ui;

import android.view.View;

import com.miroro.glass.tempo.shared.component.lanvodor.ui.view.LanvoDorView;
import com.miroro.glass.tempo.shared.component.lanvodor.viewstate.LanvoDorViewState;

import legal.disclaimer.LegalDisclaimer;

public final class LanvoDorStateClickListener implements View.OnClickListener {
   public final LanvoDorView view;
   public final LanvoDorViewState viewState;
   
  public LanvoDorStateClickListener(LanvoDorView view, LanvoDorViewState viewState) {
      this.viewState = viewState;
      this.view = view;
   }
   
  @Override
  public final void onClick(View it) {
      LegalDisclaimer disclaimer = this.viewState.legalDisclaimer;
      // When the state has no disclaimer, the click does nothing, so the callback never receives
      // null.
      if(disclaimer != null) {
         this.view.onLanvoDorLegalClick.invoke(disclaimer);
      }
   }
}
