package app.navigation9;

import slots.Slots;

/**
 * Provides the {@link Slots} of a route.
 */
public interface ScreenProvider {
    /**
     * Returns the slots that make up this route.
     */
    public Slots getRoute();

    /**
     * The notifications api whose subscriptions and flags the seller notifications screen reads.
     */
    public NavApi navApi();
}
