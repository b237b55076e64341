package app.diagnostics.image;

/**
 * Settings for image diagnostics
 */
public interface ImageDiagnosticsSettings {
    /**
     * If remote image accept support is enabled
     */
    boolean isRemoteImageAcceptSupportEnabled();

    /**
     * If image logging is enabled
     */
    boolean isLoggingEnabled();

    /**
     * Size threshold in bytes for image logging
     */
    int getLogThresholdInBytes();
}
