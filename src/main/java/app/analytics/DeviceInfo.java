/*
 * Plain mutable holder of the device fields that AnalyticsEvent nests under "di".
 */
package app.analytics;

public final class DeviceInfo {
    public String brand;
    public String carrier;
    public String deviceType;
    public String model;
    public String osVersion;
}
