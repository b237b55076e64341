/*
 * Click handler that passes its stored view state to the view's onLanvoDorClick callback. It makes
 * no checks and ignores which view was clicked.
 */
package app.lanvodor.ui;

import android.view.View;

import com.miroro.glass.tempo.shared.component.lanvodor.ui.view.LanvoDorView;
import com.miroro.glass.tempo.shared.component.lanvodor.viewstate.LanvoDorViewState;

public final class LanvoDorPrimaryClickListener implements View.OnClickListener {
   public final LanvoDorView view;
   
   public final LanvoDorViewState viewState;
   
  public LanvoDorPrimaryClickListener(LanvoDorView view, LanvoDorViewState viewState) {
      this.view = view;
      this.viewState = viewState;
   }
   
  @Override
  public final void onClick(View it) {
      // The state is the one captured when the listener was built, not read from the clicked view.
      this.view.onLanvoDorClick.invoke(this.viewState);
   }
}
