/*
 * Supplies the non-null promo discount context that the controller renders.
 */
package auth.phonecollector;

import org.jetbrains.annotations.NotNull;

public interface PromoDiscountContextProvider {
    @NotNull
    PromoDiscountState2 getContext();
}
