/*
 * A ViewState that carries a promo discount context.
 */
package auth.phonecollector;

import org.jetbrains.annotations.NotNull;

import viewstate.ViewState;

public interface PromoDiscountStateHolder extends ViewState {
    @NotNull
    PromoDiscountState2 getContext();
}
