/*
 * Supplies the current ExpoData to callers through one getter.
 */
package app.config.api;

import glass.platform.config.api.data.ExpoData;

public interface ExpoDataProvider {
    ExpoData getExpoData();
}
