package scanner.flags;

/**
 * Each getter reports one scanner preference. Interval getters return hours as a long.
 */
public interface ScannerFlags {
    boolean isElriTiaEnabled2();

    boolean isInStoreMessagingEnabled2();

    boolean isOutOfStoreMessagingEnabled2();

    boolean isBarcodeDetectionRegionEnabled2();

    boolean isFeedbackEnabled2();

    boolean isFreeoskEnabled2();

    boolean isPreciseLocationBannerEnabled2();

    boolean isLocationPermissionAccuratePricesPage2();

    boolean isShippingLabelEnabled2();

    boolean isHidePlusIconEnabled2();

    boolean isHidePlusFootersEnabled2();

    long getPreciseLocationBannerIntervalInHours2();

    long getPreciseLocationAccuratePricesPageIntervalInHours2();

    long getInStorePriceShareLocationPageInterval2();

    boolean isInStoreGetPriceEnabled2();
}
