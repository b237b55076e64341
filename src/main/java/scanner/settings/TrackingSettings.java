package scanner.settings;

/**
 * Tracking settings for barcode and QR-code scanning.
 */
public interface TrackingSettings {
    /**
     * True if tracking is enabled for barcode scanning.
     */
    boolean isBarcodeTrackingEnabled();
    /**
     * True if tracking is enabled for QR Code scanning.
     */
    boolean isQrcodeTrackingEnabled();
}
