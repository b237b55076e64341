package analytics3;

import app.module3.ApiModule;

/**
 * Marker module with no members of its own. Everything it offers comes from ApiModule.
 */
public interface EventSink extends ApiModule {
}
