// Stand-in for the measurement SDK's app object (README, Stand-ins): its logger and the check that a
// component was created, as scan.engine.ConfigProperty calls them.
package app.measurement.bridge;

public final class MeasurementApp {
    public final AppLogger logger;

    public MeasurementApp(AppLogger logger) {
        this.logger = logger;
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
