// Stand-in for the measurement SDK's logger (README, Stand-ins): its error log writes to the device log.
package app.measurement.bridge;

import android.util.Log;

public final class AppLogger {
    public final ErrorLog errorLog = new ErrorLog();

    public static final class ErrorLog {
        public void log(String name, String message) {
            Log.e("Measurement", name + ": " + message);
        }
    }
}
