/*
 * Read-only settings for the seller item, add-item and activity feed features, exposed as getters
 * so callers don't depend on where values come from. SellerItemRemoteConfig backs each getter with
 * a preference, and SellerItemConfigProvider fetches the registered implementation from
 * ApiRegistry.
 */
package app.seller.item2;

import app.module3.ApiRegistry;
import app.ui.state.ConnectionStateProvider;

public interface SellerItemConfig {
    String getSellerLearnAboutAddItem();

    int getSellerPriceRangeLimit();

    /**
     * This threshold and getTriggerPageLoadOnItemsRemaining below are separate settings with
     * different keys, despite their similar names.
     */
    int getSellerItemsTriggerPageLoadOnItemRemaining();

    int getTriggerPageLoadOnItemsRemaining();

    boolean isSellerItemEditInventoryEnabled();

    String getSellerLearnAboutSellingLimitsURL();

    String getSellerLearnAboutActivityFeedURL();

    int getSellerItemPriceCloseToZeroLimit();

    boolean isSellerItemQuickFilterCountEnabled();

    int getSellerISBMSearchResultsLimit();

    boolean isSellerItemSearchEnabled();

    boolean isSellerItemFilterEnabled();

    int getSellerItemLowerPricePercentage();

    int getSellerItemListItemsPerPage();

    boolean getSellerISBMSearchEnabled();

    int getSellerItemPriceCloseToZeroPercentage();

    boolean getSellerISBMScanEnabled();

    boolean isSellerActivityFeedEnabled();

    boolean isSellerItemUpdatePriceEnabled();

    boolean isSellerItemDetailsPageEnabled();

    boolean getSellerItemLearnEnabled();

    int getSellerItemUpperPricePercentage();

    int getSellerItemPriceLimit();

    int getSellerActivityFeedItemsPerPage();

    String getSellerLearnAboutPriceUpdateURL();

    /** Whether the device has a network connection now. */
    default boolean isOnline() {
        // Looks up the provider in ApiRegistry on every call, so the answer follows the current
        // connection state.
        return ApiRegistry.getPlatformApi(ConnectionStateProvider.class).isConnected();
    }
}
