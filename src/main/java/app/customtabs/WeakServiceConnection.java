/*
 * Forwards custom tabs service events to a listener held only weakly, so the binding does not keep
 * that listener reachable. A connected client goes to onSessionConnected and a disconnect goes to
 * clearSession; once the listener has been collected, both events do nothing.
 */
package app.customtabs;

import android.content.ComponentName;

import java.lang.ref.WeakReference;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public final class WeakServiceConnection extends CustomTabsServiceConnection {
    public final WeakReference<CustomTabsConnectionListener> connectionRef;

    public WeakServiceConnection(CustomTabsConnectionListener customTabsConnectionListener) {
        this.connectionRef = new WeakReference<>(customTabsConnectionListener);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // A disconnect only clears the client; it does not unbind.
        CustomTabsConnectionListener customTabsConnectionListener = this.connectionRef.get();
        if (customTabsConnectionListener != null) {
            customTabsConnectionListener.clearSession();
        }
    }

    @Override
    public final void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        CustomTabsConnectionListener customTabsConnectionListener = this.connectionRef.get();
        if (customTabsConnectionListener != null) {
            customTabsConnectionListener.onSessionConnected(customTabsClient);
        }
    }
}
