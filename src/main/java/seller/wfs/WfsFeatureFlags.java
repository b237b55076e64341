package seller.wfs;

import app.module3.ApiRegistry;
import app.ui.state.ConnectionStateProvider;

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

    /** Whether a connection monitor is registered to report the network state. */
    default boolean isConnectivityMonitored() {
        return ApiRegistry.getApi(ConnectionStateProvider.class) != null;
    }

    /** Whether the device has a network connection now. */
    default boolean isConnected() {
        return ApiRegistry.getPlatformApi(ConnectionStateProvider.class).isConnected();
    }
}
