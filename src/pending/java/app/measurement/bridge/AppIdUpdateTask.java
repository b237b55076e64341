/*
 * Runnable that stores a new app id in the app metadata and resets metadata state when a
 * previously set, different id is replaced.
 */
package app.measurement.bridge;

public final class AppIdUpdateTask implements Runnable {
    public final String appId;
    public final EventHandler handler;

    public AppIdUpdateTask(EventHandler eventHandler, String str) {
        this.handler = eventHandler;
        this.appId = str;
    }

    @Override
    public final void run() {
        EventHandler eventHandler = this.handler;
        AppMetadata metadata = eventHandler.app.metadata();
        String current = metadata.appId;
        String newId = this.appId;
        boolean changed = false;
        // A null current id never counts as a change, but a non-null id replaced by null does,
        // since equals(null) is false. Example: "a" to "b" resets, null to "b" does not.
        if (current != null && !current.equals(newId)) {
            changed = true;
        }
        metadata.appId = newId;
        if (changed) {
            eventHandler.app.metadata().resetState();
        }
    }
}
