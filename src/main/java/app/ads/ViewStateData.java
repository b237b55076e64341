/*
 * Fixed implementation of ViewState in which each getter returns the matching constructor argument
 * as given.
 */
package app.ads;

import ads.Ad;

public final class ViewStateData implements ViewState {
   public final boolean visible;
   public final Ad action;
   /**
    * The flags are boxed Booleans, so null is kept as a third value besides true and false and
    * reaches AdsState unchanged.
    */
   public final Boolean primaryFlag;
   public final Boolean secondaryFlag;

   public ViewStateData(boolean visible, Ad action, Boolean primaryFlag, Boolean secondaryFlag) {
      this.visible = visible;
      this.action = action;
      this.primaryFlag = primaryFlag;
      this.secondaryFlag = secondaryFlag;
   }

   @Override
   public final Ad getAction() {
      return this.action;
   }

   @Override
   public final Boolean getPrimaryFlag() {
      return this.primaryFlag;
   }

   @Override
   public final Boolean getSecondaryFlag() {
      return this.secondaryFlag;
   }

   @Override
   public final boolean isVisible() {
      return this.visible;
   }
}
