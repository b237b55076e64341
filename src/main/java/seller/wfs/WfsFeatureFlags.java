package seller.wfs;

/**
 * Settings of the WFS inventory and shipment screens: which screens and features are on, the
 * list paging and the learn-more link.
 */
public interface WfsFeatureFlags {
    boolean isInventoryEnabled();

    boolean isInventorySearchEnabled();

    boolean isInventoryFilterEnabled();

    boolean isQuickFilterCountEnabled();

    boolean isInventoryDetailsEnabled();

    int getItemsPerPage();

    int getTriggerPageLoadOnItemsRemaining();

    boolean isShipmentEnabled();

    boolean isShipmentDetailsEnabled();

    boolean isShipmentShippedItemsPageEnabled();

    boolean isShipmentSearchEnabled();

    String getLearnAboutQuateMexUrl();

    boolean isLearnEnabled();

    String getDefaultWpcParcelCarrierName();
}
