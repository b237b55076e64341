package tracing2;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes whether tracing is on as a Flow of Booleans.
 */
public interface TracingFeature {
    Flow<Boolean> isEnabled();
}
