package app.buynow.item;

/**
 * Read-only view of a buy-now button's visibility and loading flags.
 */
public interface BuyNowViewState {
    boolean isLoading();

    boolean isVisible();
}
