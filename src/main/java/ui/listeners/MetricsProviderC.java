/*
 * Declares three abstract int getters, getMetricG through getMetricI, for implementers.
 */
package ui.listeners;

public interface MetricsProviderC {
    int getMetricG();

    int getMetricH();

    int getMetricI();
}
