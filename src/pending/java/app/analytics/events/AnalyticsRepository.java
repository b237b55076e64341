package app.analytics.events;

import app.module3.PlatformApi;

import kotlinx.coroutines.flow.N_2;

public interface AnalyticsRepository extends PlatformApi {
    /**
     * Events and states are exposed as two separate flows.
     */
    N_2 getEvents();

    N_2 getStates();
}
