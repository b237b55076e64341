/*
 * Read-only seller access-control settings, each exposed through its own getter.
 */
package seller.config;

public interface SellerAccessConfig {
    boolean isMaintenancePageEnabled();

    long getAccessControlCacheTimeout();

    int getSellerAccessRetryCount();

    boolean isActiveAdminOnlyEnabled();
}
