package seller.returns;

/**
 * The seller returns settings: which parts of the returns screens are on, the list's paging, and the
 * refund help link. SellerReturnsModule registers SellerReturnsConfigImpl for it.
 */
public interface ReturnsTrackerModel {
    boolean isSellerReturnsEnabled();

    boolean isSellerReturnsSearchEnabled();

    boolean isSellerReturnsFilterEnabled();

    boolean isSellerReturnsCountOfFilterEnabled();

    boolean isSellerReturnsDetailsPageEnabled();

    boolean isSellerReturnsIssueRefundEnabled();

    boolean isSellerReturnsViewOrderEnabled();

    int getSellerReturnsItemsPerPage();

    int getSellerReturnsTriggerPageLoadOnItemRemaining();

    String getSellerLearnAboutRefundIssueURL();

    boolean isSellerReturnsLearnEnabled();

    /** Whether the return detail screen links to contact support. */
    boolean isContactSupportEnabled();

    /** Whether an eligible return offers Refund Now. */
    boolean isRefundNowEnabled();

    /** Whether a purchase order opens in the new purchase order screen. */
    boolean isNewPoScreenEnabled();

    /** Whether the returns list loads with the new shimmer standard (read like the orders list's newLoadingStandard flag). */
    boolean isShimmerEnabled();
}
