/*
 * Declares three abstract int getters, getMetricD through getMetricF, for implementers.
 */
package ui.listeners;

public interface MetricsProviderB {
    int getMetricD();

    int getMetricE();

    int getMetricF();
}
