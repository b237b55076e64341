/*
 * A shared config whose flag defaults to enabled.
 */
package app.tempo2;

public final class TempoAnalyticsConfigHolder {
    public static final TempoAnalyticsConfig DEFAULT = new TempoAnalyticsConfig(Boolean.TRUE);
}
