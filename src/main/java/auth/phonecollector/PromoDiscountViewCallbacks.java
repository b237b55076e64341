/*
 * View controller contract for a promo discount view and its context provider, with a reset hook.
 */
package auth.phonecollector;

import com.miroro.glass.ui.product.tile.promodiscount.AbstractPromoDiscountView;

import viewcomponent.ViewController;

public interface PromoDiscountViewCallbacks extends ViewController<AbstractPromoDiscountView, PromoDiscountContextProvider> {
    void onReset();
}
