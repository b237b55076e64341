package app.registry;

/**
 * Anything with a string id.
 */
public interface Identifiable {
    String getId();
}
