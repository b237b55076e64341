/*
 * Controller that builds one ad view state in its constructor, through AdsStateMapper with visible
 * false and a null ad and null flags, and keeps it for its lifetime. Each render copies that
 * state's four values into a new AdsState for the view.
 */
package app.ads;

import ads.Ad;
import com.miroro.glass.ads.api.AdsView;

import controller.BaseController;
import logging.LogTagged;
import logging.Logger2;

public final class AdsViewController<M extends ViewState> extends BaseController<AdsView, ViewState> implements LogTagged {
   public final Logger2 logger = new Logger2("DefaultAdsViewController");
   public final ViewState viewState;

   public AdsViewController() {
      super("DefaultAdsViewController");
      this.viewState = (ViewState)(new AdsStateMapper((AdsViewController<ViewState>)(AdsViewController)this)).invoke(Boolean.FALSE, (Ad)null, (Boolean)null, (Boolean)null);
   }

   @Override
   public final String getTAG() {
      return this.logger.tag;
   }

   @Override
   public final void render() {
      AdsView view = this.viewRef.get();
      // When viewRef yields no view, render does nothing and the state is not pushed.
      if (view != null) {
         ViewState state = this.viewState;
         view.setViewState(new AdsState(state.isVisible(), state.getAction(), state.getPrimaryFlag(), state.getSecondaryFlag()));
      }
   }
}
