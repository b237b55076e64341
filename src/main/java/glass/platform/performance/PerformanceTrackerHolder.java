/*
 * Holds one performance log flag, created with false, and exposes it through a getter.
 */
package glass.platform.performance;

import app.performance.PerformanceLogFlag;

public final class PerformanceTrackerHolder {
    public final PerformanceLogFlag tracker = new PerformanceLogFlag(false);

    public final PerformanceLogFlag getTracker() {
        return this.tracker;
    }
}
