package glass.platform.config.service;

import glass.platform.config.api.data.ExpoData;

import java.util.Map;

/**
 * Bootstrap answer: the config values keyed by dot-separated path and the expo data.
 */
public final class BootstrapResponse {
    public Map<String, Object> configs;
    public ExpoData expo;
}
