package analytics3;

import app.module3.PlatformApi;

/**
 * Marker module with no members of its own. Everything it offers comes from PlatformApi.
 */
public interface EventSink extends PlatformApi {
}
