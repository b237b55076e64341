/*
 * Closes DefaultPromoDiscountViewController over PromoDiscountContextProvider as a final class
 * with no added members.
 */
package app.carousel;

import auth.phonecollector.DefaultPromoDiscountViewController;

import auth.phonecollector.PromoDiscountContextProvider;

public final class ProductCarouselAdapter extends DefaultPromoDiscountViewController<PromoDiscountContextProvider> {
}
