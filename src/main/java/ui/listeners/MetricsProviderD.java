/*
 * Declares five int getters whose signatures match ones in the other metrics interfaces, so one
 * method serves both.
 */
package ui.listeners;

public interface MetricsProviderD {
    int getMetricA();

    int getMetricB();

    int getMetricC();

    int getMetricE();

    int getMetricG();
}
