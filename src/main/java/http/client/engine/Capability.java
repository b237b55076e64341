package http.client.engine;

/**
 * Base marker interface for engine capabilities.
 */
public interface Capability<T> {
}
