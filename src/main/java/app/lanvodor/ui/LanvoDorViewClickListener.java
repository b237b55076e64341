/*
 * Click handler that moves the view's carousel on through the static LanvoDorView.advanceCarousel,
 * whichever view was clicked.
 */
package app.lanvodor.ui;

import android.view.View;

import com.miroro.glass.tempo.shared.component.lanvodor.ui.view.LanvoDorView;

public final class LanvoDorViewClickListener implements View.OnClickListener {
   public final LanvoDorView view;
   
  public LanvoDorViewClickListener(LanvoDorView view) {
      this.view = view;
   }
   
   
   @Override
   public final void onClick(View it) {
      LanvoDorView.advanceCarousel(this.view);
   }

}
