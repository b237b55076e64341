package app.config7;

import app.module3.PlatformApi;

import java.util.Map;

import kotlinx.coroutines.flow.M_2;

/**
 * Platform API for emitting tracked events and observing them as a flow.
 */
public interface EventSink extends PlatformApi {
    void track(Map<String, ? extends Object> properties);

    M_2 eventFlow();
}
