// Stand-in for the measurement SDK's component holder, one of the SDK internals that the app
// copies into app.measurement.bridge (README, Stand-ins). Only the members that scan.engine.ConfigProperty
// calls: the measurement app and the scheduler that runs its tasks. Nothing in the app creates one.
package app.measurement.bridge;

import android.os.Handler;
import android.os.Looper;

public final class MeasurementComponents {
    public final MeasurementApp measurementApp;
    private final Handler scheduler = new Handler(Looper.getMainLooper());

    public MeasurementComponents(MeasurementApp measurementApp) {
        this.measurementApp = measurementApp;
    }

    public Handler getScheduler() {
        return scheduler;
    }
}
