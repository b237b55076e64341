package app.styledtext;

import app.module3.ApiModule;

/**
 * Marker module with no members beyond those of ApiModule.
 */
public interface ConfigurableStrings extends ApiModule {
}
