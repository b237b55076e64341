/*
 * Callback contract through which implementers receive a Bundle together with a string.
 */
package app.measurement.bridge;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(Bundle bundle, String str);
}
