package app.analytics.events;

import app.module3.CacheStore;

import kotlinx.coroutines.flow.StateFlow;

public interface AnalyticsRepository extends CacheStore {
    /**
     * Events and states are exposed as two separate flows.
     */
    StateFlow getEvents();

    StateFlow getStates();
}
