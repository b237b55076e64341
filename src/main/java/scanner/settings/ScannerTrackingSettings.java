package scanner.settings;

import app.config.api.PreferenceDelegatesKt;
import executors.ScheduledExecutorProvider;
import scan.engine.ConfigProperty;

import kotlin.reflect.KProperty;

/**
 * Controls tracking settings for barcodes and QR codes.
 */
public final class ScannerTrackingSettings implements TrackingSettings {
    /**
     * feature.scanner.barcode.tracking.enabled.
     */
    public final ConfigProperty isBarcodeTrackingEnabled;
    /**
     * feature.scanner.qrcode.tracking.enabled.
     */
    public final ConfigProperty isQrcodeTrackingEnabled;

    /**
     * True if barcode tracking is enabled for the scanner.
     */
    @Override
    public boolean isBarcodeTrackingEnabled() {
        // The stored value is unboxed, so a non-Boolean value throws ClassCastException here.
        return (boolean) isBarcodeTrackingEnabled.getValue(this, properties[0]);
    }

    /**
     * True if QR code tracking is enabled for the scanner.
     */
    @Override
    public boolean isQrcodeTrackingEnabled() {
        return (boolean) isQrcodeTrackingEnabled.getValue(this, properties[1]);
    }

    /**
     * Index 0 must stay the barcode property and index 1 the QR code one, to match the getters.
     */
    public static final KProperty[] properties = {
            ScheduledExecutorProvider.createProperty(ScannerTrackingSettings.class, "isBarcodeTrackingEnabled", "isBarcodeTrackingEnabled()Z", 0),
            ScheduledExecutorProvider.createProperty(ScannerTrackingSettings.class, "isQrcodeTrackingEnabled", "isQrcodeTrackingEnabled()Z", 0)
    };

    /**
     * Constructs a new ScannerTrackingSettings; bit 0 of the mask replaces the barcode default with null.
     */
    public ScannerTrackingSettings(Boolean isEnabled, int defaultsMask) {
        // With bit 0 set, the caller's value is ignored and the barcode default becomes false.
        if ((defaultsMask & 1) != 0) {
            isEnabled = null;
        }
        this.isBarcodeTrackingEnabled = PreferenceDelegatesKt.booleanPreference("feature.scanner.barcode.tracking.enabled", isEnabled != null ? isEnabled : false);
        // The QR code default is always false, whatever the arguments.
        this.isQrcodeTrackingEnabled = PreferenceDelegatesKt.booleanPreference("feature.scanner.qrcode.tracking.enabled", false);
    }

    /**
     * Mask 3 has bit 0 set, so both preferences default to false; bit 1 has no effect here.
     */
    public ScannerTrackingSettings() {
        this (null, 3);
    }
 }
