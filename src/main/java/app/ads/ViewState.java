/*
 * Read-only ad view state: visibility, an ad and two nullable Boolean flags.
 */
package app.ads;

import ads.Ad;

public interface ViewState {
   boolean isVisible();

   Boolean getSecondaryFlag();

   Boolean getPrimaryFlag();

   Ad getAction();
}
