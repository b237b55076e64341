package app.styledtext;

import app.module3.PlatformApi;

/**
 * Marker module with no members beyond those of PlatformApi.
 */
public interface ConfigurableStrings extends PlatformApi {
}
