package seller.item.state2;

/**
 * Model to configure feature access control for seller item feature.
 */
public final class SellerCatalogViewConfig {

    /**
     * Defines if a can edit price of an item
     */
    public final boolean canEditPrice;
    /**
     * Defines if a can update inventory of an item
     */
    public final boolean canUpdateInventory;

    /**
     * Defines a model for SellerItemView config.
     */
    public SellerCatalogViewConfig(boolean canEditPrice, boolean canUpdateInventory) {
        // Both flags are stored exactly as given; a caller that leaves one false hides that
        // action.
        this.canEditPrice = canEditPrice;
        this.canUpdateInventory = canUpdateInventory;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SellerCatalogViewConfig)) return false;
        SellerCatalogViewConfig that = (SellerCatalogViewConfig) o;
        // Two configs are equal only when both permission flags match.
        return canEditPrice == that.canEditPrice && canUpdateInventory == that.canUpdateInventory;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(canEditPrice);
        // Standard 31-multiplier combination, so swapped flags (true,false) and (false,true) give
        // different hashes.
        result = 31 * result + Boolean.hashCode(canUpdateInventory);
        return result;
    }

    @Override
    public String toString() {
        return "SellerCatalogViewConfig(canEditPrice=" + canEditPrice + ", canUpdateInventory=" + canUpdateInventory + ")";
    }
}
