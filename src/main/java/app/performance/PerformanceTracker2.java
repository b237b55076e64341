package app.performance;

import kotlinx.coroutines.flow.Flow;

/**
 * Configuration switch for performance tracking.
 */
public interface PerformanceTracker2 {

  Flow<Boolean> isEnabled();
}
