/*
 * Read-only scanner feature switches: boolean toggles plus three long intervals.
 * ScannerFlagsHolder fetches the registered instance, and ScannerFlagsImpl backs each value with a
 * stored preference.
 */
package scanner.flags;

public interface ScannerFlags {
    boolean isElriTiaEnabled();

    boolean isInStoreMessagingEnabled();

    boolean isOutOfStoreMessagingEnabled();

    boolean isBarcodeDetectionRegionEnabled();

    boolean isFeedbackEnabled();

    boolean isFreeoskEnabled();

    boolean isPreciseLocationBannerEnabled();

    boolean isLocationPermissionAccuratePricesPage();

    boolean isShippingLabelEnabled();

    boolean isHidePlusIconEnabled();

    boolean isHidePlusFootersEnabled();

    long getPreciseLocationBannerIntervalInHours();

    long getPreciseLocationAccuratePricesPageIntervalInHours();

    long getInStorePriceShareLocationPageInterval();

    boolean isInStoreGetPriceEnabled();
}
