package startup;

import android.util.Log;

/**
 * Stand-in for the Talbemex scanner SDK's one-time start-up, which can't be had: the SDK loads its
 * native readers here. The stand-in loads nothing; it only records, once, that the SDK was started.
 */
public final class OtpViewModel {
    private static final String TAG = "OtpViewModel";

    private static boolean initialized;

    public static synchronized void init() {
        if (!initialized) {
            initialized = true;
            Log.i(TAG, "scanner SDK stand-in started: no native readers");
        }
    }
}
