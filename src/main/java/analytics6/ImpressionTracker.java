package analytics6;

import marker2.ContentModule;

/**
 * Interface for a component analytics tracker.
 */
public interface ImpressionTracker<Module> {
    /**
     * Create tracker.
     */
    void onCreate();
    /**
     * Start tracker.
     */
    void onStart();
    /**
     * Stop tracker.
     */
    void onStop();
    /**
     * Handles an event for the given content module.
     */
    void onEvent(ContentModule ev);
}
