package app.analytics.events;

import app.module3.PlatformApi;

import kotlinx.coroutines.flow.StateFlow;

public interface AnalyticsRepository extends PlatformApi {
    /**
     * Events and states are exposed as two separate flows.
     */
    StateFlow getEvents();

    StateFlow getStates();
}
