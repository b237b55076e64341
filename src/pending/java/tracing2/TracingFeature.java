package tracing2;

import kotlinx.coroutines.flow.h_2;

/**
 * Exposes whether tracing is enabled as a flow.
 */
public interface TracingFeature {
    h_2<Boolean> isEnabled();
}
