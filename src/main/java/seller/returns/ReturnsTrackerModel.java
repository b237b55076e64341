package seller.returns;

/**
 * The seller returns settings: which parts of the returns screens are on, the list's paging, and the
 * refund help link. SellerReturnsModule registers SellerReturnsConfigImpl for it.
 */
public interface ReturnsTrackerModel {
    boolean isSellerReturnsEnabled2();

    boolean isSellerReturnsSearchEnabled2();

    boolean isSellerReturnsFilterEnabled2();

    boolean isSellerReturnsCountOfFilterEnabled2();

    boolean isSellerReturnsDetailsPageEnabled2();

    boolean isSellerReturnsIssueRefundEnabled2();

    boolean isSellerReturnsViewOrderEnabled2();

    int getSellerReturnsItemsPerPage2();

    int getSellerReturnsTriggerPageLoadOnItemRemaining2();

    String getSellerLearnAboutRefundIssueURL2();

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
