package auth.phonecollector;

import org.jetbrains.annotations.Nullable;

/**
 * Fixed-context provider that always returns the state passed to the constructor; null when it was
 * given none (the default promo discount controller's view model), which shows no promo.
 */
public final class PromoDiscountContextImpl implements PromoDiscountContextProvider {
    @Nullable
    public final PromoDiscountState2 state;

    public PromoDiscountContextImpl(@Nullable PromoDiscountState2 state) {
        this.state = state;
    }

    @Override
    @Nullable
    public final PromoDiscountState2 getContext() {
        return this.state;
    }
}
