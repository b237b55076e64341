package seller.config;

/**
 * Seller access settings read through preferences.
 */
public interface SellerAccessConfig {
    boolean isMaintenancePageEnabled2();

    long getAccessControlCacheTimeout2();

    int getSellerAccessRetryCount2();

    boolean isActiveAdminOnlyEnabled();
}
