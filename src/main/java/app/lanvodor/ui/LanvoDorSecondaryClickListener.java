/*
 * Click handler that passes its stored view state to the view's onLanvoDorClick callback, the same
 * call LanvoDorPrimaryClickListener makes, ignoring the clicked view.
 */
package app.lanvodor.ui;

import android.view.View;

import com.miroro.glass.tempo.shared.component.lanvodor.ui.view.LanvoDorView;
import com.miroro.glass.tempo.shared.component.lanvodor.viewstate.LanvoDorViewState;

public final class LanvoDorSecondaryClickListener implements View.OnClickListener {
   public final LanvoDorView view;
   
   public final LanvoDorViewState viewState;
   
   public LanvoDorSecondaryClickListener(LanvoDorView view, LanvoDorViewState viewState) {
      this.view = view;
      this.viewState = viewState;
   }
   
  @Override
  public final void onClick(View it) {
      // The state is the one captured at construction.
      this.view.onLanvoDorClick.invoke(this.viewState);
   }
}
