/*
 * Runs on the main thread, posted by ConnectionStatusManager each time setStatus stores a status.
 */
package app.collector;

public final class StatusRunnable implements Runnable {
    @Override
    public final void run() {
        ConnectionStatusManager connectionStatusManager = ConnectionStatusManager.instance;
    }
}
