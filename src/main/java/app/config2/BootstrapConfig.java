/*
 * Declares read-only bootstrap settings; BootstrapConfigProvider fetches the registered
 * implementation from ApiRegistry.
 */
package app.config2;

import java.util.List;

public interface BootstrapConfig {
    long getConfigRefreshRate();

    String getBootstrapFilterType();

    int getDebounceTimeThresholdSeconds();

    List<String> getExpoCookieChangeUriExcludePatterns();

    int getMaxForceRefreshesPerHour();

    List<String> getWebExperimentsList();

    boolean isBootstrapNoBodyEnabled();
}
