// Stand-in for the measurement SDK's event task (README, Stand-ins). It sends nothing anywhere: run()
// writes the event's app id and parameters to the device log.
package app.measurement.bridge;

import android.os.Bundle;
import android.util.Log;

public final class EventTask implements Runnable {
    private final EventCallback callback;
    private final String appId;
    private final Bundle params;

    public EventTask(EventCallback callback, String appId, Bundle params) {
        this.callback = callback;
        this.appId = appId;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("Measurement", "Event for " + appId + ": " + params);
    }
}
