package app.performance;

import kotlinx.coroutines.flow.h_2;

/**
 * Configuration switch for performance tracking.
 */
public interface PerformanceTracker2 {

  h_2<Boolean> isEnabled();
}
