package Eg;

/**
 * Seller order feature flags and settings, read from the app configuration.
 */
public interface SellerOrderFlags {

    boolean isSellerOrdersDetailsPageEnabled();

    boolean isSellerOrdersFilterEnabled();

    boolean isSellerOrdersSearchEnabled();

    boolean isSellerOrdersQuickFilterCountEnabled();

    boolean isSellerAcknowledgeOrderEnabled();

    boolean isSellerPrintPackingSlipEnabled();

    boolean isPrintLabelEnabled();

    boolean isSellerCancelOrderEnabled();

    boolean isSellerAcknowledgeItemEnabled();

    boolean isSellerPrintOrderEnabled();

    boolean isSellerEditShipmentEnabled();

    boolean isSellerCancelItemEnabled();

    boolean isSellerEmailOptionsEnabled();

    boolean isSellerOrderActionsEnabled();

    int getSellerOrderItemsPerPage();

    int getSellerOrderTriggerPageLoadOnItemRemaining();

    String getSellerLearnAboutOrdersShipmentURL();

    boolean getSellerOrdersLearnEnabled();

    long getSellerCarrierCacheTimeout();

    boolean isSellerOrderActionRefundEnabled();

    String getSellerOrderHeaderTimezone();

    /** The tag the orders service sends its requests under: the timezone of the order headers. */
    default String getServiceTag() {
        return getSellerOrderHeaderTimezone();
    }

    boolean isNewLoadingStandardEnabled();
}
