package app.config7;

import app.module3.PlatformApi;

import java.util.Map;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * Platform API for emitting tracked events and observing them as a flow.
 */
public interface EventSink extends PlatformApi {
    void track(Map<String, ? extends Object> properties);

    SharedFlow eventFlow();
}
