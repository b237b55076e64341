package app.callbacks2;

/**
 * Implemented by anything that can reload its content on request.
 */
public interface Refreshable {
    /**
     * Reloads the content. Markers and composites that hold no content of their own (and say they
     * take their members from the interfaces' defaults) keep this default, which has nothing to
     * reload; content holders override it.
     */
    default void refresh() {
    }
}
