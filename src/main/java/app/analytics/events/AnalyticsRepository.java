package app.analytics.events;

import app.module3.PlatformApi;

import kotlinx.coroutines.flow.StateFlow;

public interface AnalyticsRepository extends PlatformApi {
    /**
     * The session id and the session's duration are exposed as two separate flows.
     */
    StateFlow<String> getSessionFlow();

    StateFlow<Long> getDurationFlow();
}
