package auth.phonecollector;

import org.jetbrains.annotations.NotNull;

/**
 * Fixed-context provider that always returns the state passed to the constructor.
 */
public final class PromoDiscountContextImpl implements PromoDiscountContextProvider {
    @NotNull
    public final PromoDiscountState2 state;

    public PromoDiscountContextImpl(@NotNull PromoDiscountState2 state) {
        this.state = state;
    }

    @Override
    @NotNull
    public final PromoDiscountState2 getContext() {
        return this.state;
    }
}
