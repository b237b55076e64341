/*
 * Resets the session at the stored timestamp, then asks the service client for the app instance id
 * asynchronously. The call gets a new AtomicReference that nothing here keeps, so the fetched
 * value is not read by this task.
 */
package app.measurement.bridge;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionResetTask implements Runnable {

    public final EventHandler owner;
    public final long timestamp;

    public SessionResetTask(EventHandler owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        long timestamp = this.timestamp;
        EventHandler measurementServiceCoreDynamite = this.owner;
        measurementServiceCoreDynamite.resetSession(timestamp, true);
        measurementServiceCoreDynamite
                .app
                .getServiceClient()
                .getAppInstanceIdAsync(new AtomicReference());
    }
}
