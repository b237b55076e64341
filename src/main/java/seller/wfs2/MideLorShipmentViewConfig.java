/*
 * Value object holding one flag, whether the shipped items page can be viewed; equals, hashCode
 * and toString all depend on that flag alone.
 */
package seller.wfs2;

public final class MideLorShipmentViewConfig {
    public final boolean canViewShippedItemsPage;

    public MideLorShipmentViewConfig(boolean canViewShippedItemsPage) {
        this.canViewShippedItemsPage = canViewShippedItemsPage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof MideLorShipmentViewConfig)) {
            return false;
        }
        return this.canViewShippedItemsPage == ((MideLorShipmentViewConfig) other).canViewShippedItemsPage;
    }

    @Override
    public final int hashCode() {
        // Two configs with the same flag get the same hash, which keeps hashCode consistent with
        // equals.
        return Boolean.hashCode(this.canViewShippedItemsPage);
    }

    @Override
    public final String toString() {
        return "MideLorShipmentViewConfig(canViewShippedItemsPage=" + this.canViewShippedItemsPage + ")";
    }
}
