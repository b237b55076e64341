package app.config7;

import java.util.Map;

import app.module3.PlatformApi;

/**
 * Receives config values read from the cache or the server.
 */
public interface ConfigValuesListener extends PlatformApi {
    void onConfigValues(Map<String, ? extends Object> values);
}
