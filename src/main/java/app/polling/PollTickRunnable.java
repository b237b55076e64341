/*
 * Runnable that calls stopTracking on the TrackingController it was given, each time it runs.
 */
package app.polling;

public final class PollTickRunnable implements Runnable {
    public final TrackingController host;

    public PollTickRunnable(TrackingController host) {
        this.host = host;
    }

    @Override
    public final void run() {
        this.host.stopTracking();
    }
}
