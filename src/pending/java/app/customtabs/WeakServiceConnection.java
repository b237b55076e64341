package app.customtabs;

import android.content.ComponentName;

import java.lang.ref.WeakReference;

import s.i_2;
import s.i_2$a;

/**
 * Holds the listener weakly so a bound service connection does not keep the manager alive.
 */
public final class WeakServiceConnection extends i_2 {
    public final WeakReference<CustomTabsConnectionListener> connectionRef;

    public WeakServiceConnection(CustomTabsConnectionListener customTabsConnectionListener) {
        this.connectionRef = new WeakReference<>(customTabsConnectionListener);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        CustomTabsConnectionListener customTabsConnectionListener = this.connectionRef.get();
        if (customTabsConnectionListener != null) {
            customTabsConnectionListener.clearSession();
        }
    }

    @Override
    public final void a(i_2$a customTabsClient) {
        CustomTabsConnectionListener customTabsConnectionListener = this.connectionRef.get();
        if (customTabsConnectionListener != null) {
            customTabsConnectionListener.onSessionConnected(customTabsClient);
        }
    }
}
