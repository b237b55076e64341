/*
 * Declares three abstract int getters, getMetricA through getMetricC, for implementers.
 */
package ui.listeners;

public interface MetricsProvider {
    int getMetricA();

    int getMetricB();

    int getMetricC();
}
