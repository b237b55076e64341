/*
 * Exposes the non-null promo discount model to display.
 */
package auth.phonecollector;

import org.jetbrains.annotations.NotNull;

import ui.promotional.PromoDiscountModel;

public interface PromoDiscountState2 {
    @NotNull
    PromoDiscountModel getViewState();
}
