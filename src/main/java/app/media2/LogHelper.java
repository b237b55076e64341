/*
 * Logs the message text with the number appended, at debug level.
 */
package app.media2;

import android.util.Log;

public final class LogHelper {
    public static void debug(int i, String str, String tag) {
        Log.d(tag, new StringBuilder(str).append(i).toString());
    }
}
